/*
 * Part of the stand-in server (see StubServer): the services of one part of the app, the
 * logistics module (activity/wuliu): common contacts, booking a delivery, the order list, an
 * order's detail and status history, the pay information of a scanned waybill code and paying it
 * from the wallet.
 * Tables kept here:
 *   wuliu_contact: user_id, text2..text9 (name, phone, address, province, city, area, longitude,
 *     latitude; the row id is text1 in replies, the layout the app's StringFieldBean reads).
 *   wuliu_order: UserId, FTID, VerificationCode, Shipper, ShipPhone, ShipProvince, ShipCity,
 *     ShipArea, ShipAddress, ShipLogogram, Csige, CsigPhone, CsigProvince, CsigCity, CsigArea,
 *     CsigAddress, CsigLogogram, GoodsType, Qty, Weight, Volume, InsuranceId, IsReceipt, Remark,
 *     TypeId, ReceivingTime, FBasic, FISafe, FDelive, FGTransfer, FTotal, OrderStatus,
 *     WaybillStatus, IsPay, PayUserId, EncryptionCode, StatusList (newest first).
 * Reads and writes on the shared "user" table: "wallet_amount" (wallet balance) and "pay_password" (md5).
 * The booking is taken straight into a waybill: its number (FTID) and the freight (catalogue
 * "wuliuFreight": base plus a price per kg) are set when it is booked.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

class WuliuServices {

    static final String MONEY = "wallet_amount";
    static final String PAY_PASSWORD = "pay_password";
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Store store = server.store;

        server.on("HuoDiOrder.GetCommonContactList", r -> {
            JSONArray results = new JSONArray();
            for (JSONObject row : store.findAll("wuliu_contact", "user_id", r.get("UserId"))) {
                if (results.size() < number(r.get("maxperpage"), 10).intValue()) {
                    results.add(contact(row));
                }
            }
            return StubServer.ok("", "Results", results);
        });
        server.on("HuoDiOrder.AddCommonContact", r -> {
            if (r.get("Name").isEmpty() || r.get("Phone").isEmpty()) {
                return StubServer.error("联系人姓名和电话不能为空");
            }
            store.insert("wuliu_contact", fillContact(new JSONObject(), r).fluentPut("user_id", r.get("UserId")));
            return StubServer.ok("已保存为常用联系人", "Results", new JSONArray());
        });
        server.on("HuoDiOrder.EditCommonContact", r -> {
            JSONObject row = own(store, "wuliu_contact", "user_id", r.get("UserId"), r.get("Id"));
            if (row == null) {
                return StubServer.error("联系人不存在");
            }
            fillContact(row, r);
            return StubServer.ok("修改成功");
        });
        server.on("HuoDiOrder.DeleteCommonContact", r -> {
            JSONObject row = own(store, "wuliu_contact", "user_id", r.get("UserId"), r.get("Id"));
            if (row == null) {
                return StubServer.error("联系人不存在");
            }
            store.table("wuliu_contact").remove(row);
            return StubServer.ok("删除成功");
        });

        server.on("HuoDiOrder.BookingDelivery", r -> {
            for (String key : new String[]{"Shipper", "ShipPhone", "ShipAddress", "Csige", "CsigPhone", "CsigAddress", "GoodsType"}) {
                if (r.get(key).isEmpty()) {
                    return StubServer.error("发货人、收货人和货物信息都必须填写");
                }
            }
            JSONObject order = new JSONObject(true);
            for (String key : new String[]{"UserId", "Shipper", "ShipPhone", "ShipProvince", "ShipCity", "ShipArea",
                    "ShipAddress", "Csige", "CsigPhone", "CsigProvince", "CsigCity", "CsigArea", "CsigAddress",
                    "GoodsType", "Qty", "Weight", "Volume", "InsuranceId", "IsReceipt", "Remark", "TypeId"}) {
                order.put(key, r.get(key));
            }
            order.put("ShipLogogram", logogram(r.get("ShipCity"), r.get("ShipProvince"), r.get("ShipAddress")));
            order.put("CsigLogogram", logogram(r.get("CsigCity"), r.get("CsigProvince"), r.get("CsigAddress")));
            order.put("ReceivingTime", receivingTime(r.get("ReceivingTime")));
            JSONObject tariff = server.catalogue.getJSONObject("wuliuFreight");
            BigDecimal basic = number(tariff.getString("base"), 0)
                    .add(number(tariff.getString("perKg"), 0).multiply(number(r.get("Weight"), 0)));
            order.put("FBasic", money(basic));
            order.put("FISafe", money(number(r.get("InsurancePrice"), 0)));
            order.put("FDelive", "0.00");
            order.put("FGTransfer", "0.00");
            order.put("FTotal", money(basic.add(number(r.get("InsurancePrice"), 0))));
            order.put("VerificationCode", String.format("%06d", RANDOM.nextInt(1000000)));
            order.put("OrderStatus", "已预约");
            order.put("WaybillStatus", "待支付");
            order.put("IsPay", "false");
            order.put("StatusList", new JSONArray());
            store.insert("wuliu_order", order);
            order.put("FTID", String.format("WL%08d", Integer.parseInt(order.getString("id"))));
            status(order, "已预约", "您已预约发货，运单号 " + order.getString("FTID") + "，等待快递员上门取件");
            return StubServer.ok("预约成功", "Results", new JSONObject(true)
                    .fluentPut("Id", order.getString("id"))
                    .fluentPut("VerificationCode", order.getString("VerificationCode")));
        });
        server.on("HuoDiOrder.GetOrderList", r -> {
            List<JSONObject> rows = new ArrayList<>(store.findAll("wuliu_order", "UserId", r.get("UserId")));
            Collections.reverse(rows);
            int size = number(r.get("maxperpage"), 10).intValue();
            int from = (number(r.get("pages"), 1).intValue() - 1) * size;
            JSONArray results = new JSONArray();
            for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) {
                JSONObject row = rows.get(i);
                JSONObject item = new JSONObject(true);
                for (String key : new String[]{"ShipLogogram", "CsigLogogram", "ReceivingTime", "GoodsType", "Qty",
                        "Weight", "Volume", "FTID", "WaybillStatus", "OrderStatus", "VerificationCode"}) {
                    item.put(key, row.getString(key));
                }
                item.put("Freight", row.getString("FTotal"));
                results.add(item);
            }
            return StubServer.ok("", "Results", results);
        });
        server.on("HuoDiOrder.GetOrderDetail", r -> {
            JSONObject row = null;
            for (JSONObject order : store.findAll("wuliu_order", "UserId", r.get("UserId"))) {
                if (order.getString("VerificationCode").equals(r.get("VerificationCode"))) {
                    row = order;
                }
            }
            if (row == null) {
                return StubServer.error("运单不存在");
            }
            JSONObject results = new JSONObject(true);
            for (String key : new String[]{"Csige", "CsigPhone", "CsigAddress", "ShipLogogram", "CsigLogogram",
                    "ReceivingTime", "GoodsType", "Qty", "Weight", "Volume", "FTID", "VerificationCode", "FTotal",
                    "StatusList"}) {
                results.put(key, row.get(key));
            }
            results.put("ReceiptSheetList", new JSONArray());
            return StubServer.ok("", "Results", results);
        });

        server.on("HuoDiOrder.GetPayOrderInfo", r -> {
            JSONObject row = store.find("wuliu_order", "FTID", r.get("FTID"));
            if (row == null) {
                return StubServer.error("运单不存在");
            }
            String payUser = row.getString("PayUserId");
            boolean isPayUser = payUser == null || payUser.equals(r.get("UserId")) || r.get("Reset").equals("1");
            if (isPayUser && !"true".equals(row.getString("IsPay"))) {
                row.put("PayUserId", r.get("UserId"));
                row.put("EncryptionCode", Long.toHexString(RANDOM.nextLong()));
                row.put("FDelive", money(number(r.get("FDelive"), 0)));
                row.put("FGTransfer", money(number(r.get("FGTransfer"), 0)));
                row.put("FTotal", money(number(row.getString("FBasic"), 0).add(number(row.getString("FISafe"), 0))
                        .add(number(row.getString("FDelive"), 0)).add(number(row.getString("FGTransfer"), 0))));
            }
            JSONObject item = new JSONObject(true);
            for (String key : new String[]{"FTID", "FBasic", "FGTransfer", "FDelive", "FISafe", "Weight"}) {
                item.put(key, row.getString(key));
            }
            item.put("discount_amount", "0.00");
            item.put("ActualFTotal", row.getString("FTotal"));
            JSONObject results = new JSONObject(true);
            results.put("order_list", new JSONArray().fluentAdd(item));
            results.put("is_not_pay_user", String.valueOf(isPayUser));
            results.put("is_pay", row.getString("IsPay"));
            results.put("encryption_code", isPayUser ? row.getString("EncryptionCode") : "");
            results.put("PayType", r.get("PayType"));
            return StubServer.ok("", "Results", results);
        });
        server.on("Wallet.PayOrder", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            if (user == null) {
                return StubServer.error("用户不存在");
            }
            if (!r.get("pay_password").equalsIgnoreCase(user.getString(PAY_PASSWORD))) {
                return StubServer.error("支付密码错误");
            }
            List<JSONObject> orders = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (int i = 0; r.params.containsKey("FTIDS[" + i + "]"); i++) {
                JSONObject row = store.find("wuliu_order", "FTID", r.get("FTIDS[" + i + "]").trim());
                if (row == null || !r.get("user_id").equals(row.getString("PayUserId"))
                        || !r.get("encryption_code").equals(row.getString("EncryptionCode"))) {
                    return StubServer.error("运单信息已失效，请重新扫码");
                }
                if ("true".equals(row.getString("IsPay"))) {
                    return StubServer.error("运单已支付");
                }
                orders.add(row);
                total = total.add(number(row.getString("FTotal"), 0));
            }
            if (orders.isEmpty()) {
                return StubServer.error("请选择要支付的运单");
            }
            BigDecimal balance = number(user.getString(MONEY), 0);
            if (balance.compareTo(total) < 0) {
                return StubServer.error("钱包余额不足");
            }
            user.put(MONEY, money(balance.subtract(total)));
            for (JSONObject row : orders) {
                row.put("IsPay", "true");
                row.put("WaybillStatus", "已支付");
                status(row, "已支付", "运费 " + row.getString("FTotal") + " 元已通过钱包支付");
            }
            return StubServer.ok("支付成功");
        });
    }

    /** The row of the table with this id, if it belongs to the user. */
    private static JSONObject own(Store store, String table, String userField, String userId, String id) {
        JSONObject row = store.find(table, "id", id);
        return row != null && userId.equals(row.getString(userField)) ? row : null;
    }

    private static JSONObject fillContact(JSONObject row, StubServer.Request r) {
        String[] keys = {"Name", "Phone", "Address", "Province", "City", "Area", "LongiTude", "LatiTude"};
        for (int i = 0; i < keys.length; i++) {
            row.put("text" + (i + 2), r.get(keys[i]));
        }
        return row;
    }

    private static JSONObject contact(JSONObject row) {
        JSONObject item = new JSONObject(true);
        item.put("text1", row.getString("id"));
        for (int i = 2; i <= 9; i++) {
            item.put("text" + i, row.getString("text" + i));
        }
        return item;
    }

    /** The short name of a place shown on the route line: its city, else its province, else the address. */
    private static String logogram(String city, String province, String address) {
        String name = !city.isEmpty() ? city : !province.isEmpty() ? province : address;
        return name.endsWith("市") && name.length() > 2 ? name.substring(0, name.length() - 1) : name;
    }

    /** The time as the server writes it ("yyyy-MM-dd HH:mm:ss.000"); now when none is given. */
    private static String receivingTime(String text) throws ParseException {
        Date date = text.isEmpty() ? new Date() : new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date) + ".000";
    }

    private static void status(JSONObject order, String title, String content) {
        order.getJSONArray("StatusList").add(0, new JSONObject(true)
                .fluentPut("Title", title)
                .fluentPut("Content", content)
                .fluentPut("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + ".000"));
    }

    private static BigDecimal number(String text, int fallback) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return BigDecimal.valueOf(fallback);
        }
    }
}
