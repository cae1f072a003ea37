/*
 * Part of the stand-in server (see StubServer): the shipper's side from a posted demand to a rated
 * order: the shipper's demands and their bids, choosing a driver (which makes an order), paying it
 * (wallet with the pay password, Alipay and WeChat order strings come from WalletServices; Alipay's
 * notice of a payment, Pay.AlipayNotify, settles the order), the pay result, the shipper's orders
 * and their status, rating the driver, drivers and favourites.
 * Tables kept here:
 *  - bid: demand_id, car_owner_user_id, amount, vehicle_id, leave_word, state ("0" offered,
 *    "1" chosen, "2" not chosen), submit_time (unix seconds). Drivers' offers are inserted by
 *    DriverServices (SupplyGoods.Offer) with these fields.
 *  - order: order_sn, demand_id, shipper_user_id, car_owner_user_id, vehicle_id, add_time,
 *    order_time (paid), loading_time, delivery_time (unix seconds or ""), order_state ("0" paid,
 *    "1" driver reminded, "2" loaded, "3" delivered, "4" receipt confirmed, "5" driver rated,
 *    "6" shipper rated by the driver, "7" both rated, negative cancelled), order_amount (the
 *    demand's total_amount and tip), preferential_amount, coupons_id, insurance_id, insurance_price,
 *    wallet_money, real_pay_amount, pay_state ("0" unpaid, "1" paid), pay_way ("1" Alipay,
 *    "2" WeChat, "3" wallet), service_fee, order_remark, arrival_goods_pictures (addresses, set by
 *    the driver side), third_party_id, abnormal_instructions, refund, score and evaluation (the
 *    shipper's rating of the driver).
 *  - focus_driver: user_id (shipper), focus_user_id (driver), add_time.
 * Reads and writes: demand (ShipperServices; status "2" once an order for it is paid, "-2"
 * cancelled by Shipper.CancelDemand); user (BALANCE, pay_password as md5); coupon (state "3" once
 * used), wallet_record (a payment from the wallet, type "1"). Reads cert_car_owner, intro_label,
 * label (drivers' car and labels), session (the user of Auth.CheckPayPasswordByMerchant) and the
 * catalogue's vehicleClasses, insurances and introLabels.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class OrderServices {

    /** The wallet balance on the user row, as WalletServices keeps it. */
    static final String BALANCE = "wallet_amount";

    static void register(StubServer server) {
        Store store = server.store;
        JSONObject catalogue = server.catalogue;

        // the shipper's demands and their bids
        server.on("SupplyGoods.GetShipperSupplyGoods", r -> {
            List<String> states = r.get("status").equals("0") ? Arrays.asList("0", "-1") : Collections.singletonList(r.get("status"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject demand : store.findAll("demand", "user_id", r.get("user_id"))) {
                if (states.contains(demand.getString("status"))) {
                    JSONObject row = (JSONObject) demand.clone();
                    row.put("biddingrecord_count", String.valueOf(offers(store, demand.getString("id")).size()));
                    rows.add(0, row);
                }
            }
            return StubServer.ok("", "info", page(rows, r.get("pages"), r.get("maxperpage")));
        });
        server.on("Shipper.CancelDemand", r -> {
            JSONObject demand = ownDemand(store, r.get("user_id"), r.get("demand_id"));
            if (demand == null || !Arrays.asList("0", "1", "-1").contains(demand.getString("status"))) {
                return StubServer.error("该需求不能取消");
            }
            demand.put("status", "-2");
            for (JSONObject bid : offers(store, demand.getString("id"))) {
                bid.put("state", "2");
            }
            return StubServer.ok("取消成功");
        });
        server.on("SupplyGoods.GetBiddingRecord", r -> {
            if (ownDemand(store, r.get("user_id"), r.get("demand_id")) == null) {
                return StubServer.error("货源不存在");
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject bid : offers(store, r.get("demand_id"))) {
                JSONObject driver = driver(store, catalogue, bid.getString("car_owner_user_id"));
                if (driver == null) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("id", bid.getString("id"));
                row.put("demand_id", bid.getString("demand_id"));
                row.put("car_owner_user_id", bid.getString("car_owner_user_id"));
                for (String key : new String[]{"real_name", "portrait", "user_account", "license_plate", "car_type", "score", "order_count"}) {
                    row.put(key, driver.getString(key));
                }
                row.put("amount", text(bid.getString("amount")));
                row.put("state", bid.getString("state"));
                row.put("leave_word", text(bid.getString("leave_word")));
                row.put("submit_time", bid.getString("submit_time"));
                rows.add(row);
            }
            return StubServer.ok("", "info", page(rows, r.get("pages"), r.get("maxperpage")));
        });

        // choosing a driver makes an order; paying it
        server.on("SupplyGoods.SelectWinningBidder", r -> {
            JSONObject demand = ownDemand(store, r.get("user_id"), r.get("demand_id"));
            if (demand == null || !"1".equals(demand.getString("status"))) {
                return StubServer.error("该需求已不能选择司机");
            }
            JSONObject bid = null;
            for (JSONObject offer : offers(store, demand.getString("id"))) {
                if (offer.getString("car_owner_user_id").equals(r.get("car_owner_user_id"))) {
                    bid = offer;
                }
            }
            if (bid == null) {
                return StubServer.error("该司机没有报价");
            }
            BigDecimal amount = charge(demand);
            BigDecimal preferential = BigDecimal.ZERO;
            if (!r.get("coupons_id").isEmpty()) {
                JSONObject coupon = store.find("coupon", "id", r.get("coupons_id"));
                if (coupon == null || !coupon.getString("user_id").equals(r.get("user_id")) || !available(coupon, amount)) {
                    return StubServer.error("优惠券不可用");
                }
                preferential = number(coupon.getString("preferential_amount"));
            }
            JSONObject order = null;
            for (JSONObject row : store.findAll("order", "demand_id", demand.getString("id"))) {
                if ("0".equals(row.getString("pay_state"))) {
                    order = row;
                }
            }
            if (order == null) {
                order = new JSONObject(true);
                order.put("demand_id", demand.getString("id"));
                order.put("shipper_user_id", r.get("user_id"));
                order.put("add_time", now());
                order.put("pay_state", "0");
                store.insert("order", order);
                order.put("order_sn", "DD" + order.getString("add_time") + order.getString("id"));
            }
            order.put("car_owner_user_id", bid.getString("car_owner_user_id"));
            order.put("vehicle_id", text(bid.getString("vehicle_id")));
            order.put("order_time", "");
            order.put("loading_time", "");
            order.put("delivery_time", "");
            order.put("order_state", "0");
            order.put("order_amount", money(amount));
            order.put("preferential_amount", money(preferential));
            order.put("coupons_id", r.get("coupons_id"));
            order.put("insurance_id", text(demand.getString("insurance_id")));
            order.put("insurance_price", text(demand.getString("insurance_price")));
            order.put("wallet_money", "0.00");
            order.put("real_pay_amount", money(amount.subtract(preferential).max(BigDecimal.ZERO)));
            order.put("pay_way", "");
            order.put("service_fee", "0");
            order.put("order_remark", text(demand.getString("remark")));
            order.put("arrival_goods_pictures", new JSONArray());
            order.put("third_party_id", "");
            order.put("abnormal_instructions", "");
            order.put("refund", "");
            JSONObject info = new JSONObject(true);
            info.put("order_id", order.getString("id"));
            info.put("order_sn", order.getString("order_sn"));
            return StubServer.ok("订单已生成", "info", info);
        });
        server.on("Wallet.BalancePay", r -> {
            JSONObject order = store.find("order", "id", r.get("order_id"));
            JSONObject user = store.find("user", "id", r.get("user_id"));
            if (order == null || user == null || !order.getString("shipper_user_id").equals(user.getString("id"))) {
                return StubServer.error("订单不存在");
            }
            if (!"0".equals(order.getString("pay_state"))) {
                return StubServer.error("订单已支付");
            }
            if (text(user.getString("pay_password")).isEmpty() || !user.getString("pay_password").equalsIgnoreCase(r.get("pay_password"))) {
                return StubServer.error("支付密码错误");
            }
            BigDecimal pay = number(order.getString("real_pay_amount"));
            BigDecimal balance = number(user.getString(BALANCE));
            if (balance.compareTo(pay) < 0) {
                return StubServer.error("钱包余额不足，请充值或选择其他支付方式");
            }
            user.put(BALANCE, money(balance.subtract(pay)));
            JSONObject record = new JSONObject(true);
            record.put("user_id", user.getString("id"));
            record.put("amount", money(pay));
            record.put("operation_amount", user.getString(BALANCE));
            record.put("operation_ip", "127.0.0.1");
            record.put("operation_state", "1");
            record.put("operation_time", now());
            record.put("product_id", order.getString("id"));
            record.put("remark", "支付运费（订单" + order.getString("order_sn") + "）");
            record.put("type", "1");
            record.put("title", "支付运费");
            record.put("consumption_sn", order.getString("order_sn"));
            record.put("pay_way", "3");
            store.insert("wallet_record", record);
            order.put("wallet_money", money(pay));
            paid(store, order, "3");
            return StubServer.ok("支付成功");
        });
        server.on("Pay.AlipayNotify", r -> {
            // Alipay tells of a paid freight order: its trade number is the order's id
            JSONObject order = store.find("order", "id", r.get("out_trade_no"));
            if (order == null || !"0".equals(order.getString("pay_state"))) {
                return StubServer.error("订单不存在");
            }
            paid(store, order, "1");
            return StubServer.ok("success");
        });
        server.on("Pay.GetPayResult", r -> {
            if (r.get("pay_type").equals("2")) {
                JSONObject record = store.find("wallet_record", "id", r.get("pay_id"));
                if (record == null || !"1".equals(record.getString("operation_state"))) {
                    return StubServer.error("未查询到支付结果");
                }
                JSONObject info = new JSONObject(true);
                info.put("consumption_sn", record.getString("consumption_sn"));
                info.put("pay_way", payWay(record.getString("pay_way")));
                info.put("time", record.getString("operation_time"));
                info.put("state", "交易完成");
                info.put("amount", record.getString("amount"));
                return StubServer.ok("", "info", info);
            }
            JSONObject order = store.find("order", "id", r.get("pay_id"));
            if (order == null || !order.getString("shipper_user_id").equals(r.get("user_id")) || !"1".equals(order.getString("pay_state"))) {
                return StubServer.error("未查询到支付结果");
            }
            JSONObject info = new JSONObject(true);
            info.put("consumption_sn", order.getString("order_sn"));
            info.put("pay_way", payWay(order.getString("pay_way")));
            info.put("time", order.getString("order_time"));
            info.put("state", "交易完成");
            info.put("amount", order.getString("real_pay_amount"));
            return StubServer.ok("", "info", info);
        });
        server.on("Coupons.GetPayCouponsList", r -> {
            JSONObject demand = ownDemand(store, r.get("user_id"), r.get("demand_id"));
            BigDecimal amount = demand == null ? BigDecimal.ZERO : charge(demand);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject coupon : store.findAll("coupon", "user_id", r.get("user_id"))) {
                if ("1".equals(coupon.getString("state"))) {
                    JSONObject row = (JSONObject) coupon.clone();
                    row.put("is_available", available(coupon, amount) ? "1" : "0");
                    rows.add(row);
                }
            }
            JSONObject info = new JSONObject(true);
            info.put("coupons_list", page(rows, r.get("pages"), "10"));
            return StubServer.ok("", "info", info);
        });
        server.on("Auth.CheckPayPassword", r -> {
            JSONObject order = store.find("order", "id", r.get("order_id"));
            return checkPassword(order == null ? null : store.find("user", "id", order.getString("shipper_user_id")), r.get("password"));
        });
        server.on("Auth.CheckPayPasswordByMerchant", r -> {
            List<JSONObject> session = store.table("session");
            return checkPassword(session.isEmpty() ? null : store.find("user", "id", session.get(0).getString("user_id")), r.get("password"));
        });

        // the shipper's orders
        server.on("Shipper.GetShipperOrders", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : store.findAll("order", "shipper_user_id", r.get("shipper_user_id"))) {
                int state = Integer.parseInt(order.getString("order_state"));
                boolean listed = "1".equals(order.getString("pay_state")) && (r.get("order_state").equals("1") ? state >= 0 && state < 4
                        : r.get("order_state").equals("2") ? state >= 4 : state < 0);
                if (listed) {
                    rows.add(0, orderView(store, catalogue, order));
                }
            }
            return StubServer.ok("", "info", page(rows, r.get("pages"), r.get("maxperpage")));
        });
        server.on("Shipper.Order_details", r -> {
            JSONObject order = ownOrder(store, r.get("shipper_user_id"), r.get("order_id"));
            return order == null ? StubServer.error("订单不存在") : StubServer.ok("", "info", orderView(store, catalogue, order));
        });
        server.on("Shipper.ChangeOrderStatus", r -> {
            JSONObject order = ownOrder(store, r.get("shipper_user_id"), r.get("order_id"));
            if (order == null) {
                return StubServer.error("订单不存在");
            }
            String state = order.getString("order_state");
            if (r.get("order_state").equals("1") && state.equals("0")) {
                order.put("order_state", "1");
                return StubServer.ok("已提醒车主装车");
            }
            if (r.get("order_state").equals("4") && (state.equals("2") || state.equals("3"))) {
                JSONObject user = store.find("user", "id", order.getString("shipper_user_id"));
                if (text(user.getString("pay_password")).isEmpty() || !user.getString("pay_password").equalsIgnoreCase(r.get("pay_password"))) {
                    return StubServer.error("支付密码错误");
                }
                order.put("order_state", "4");
                if (text(order.getString("delivery_time")).isEmpty()) {
                    order.put("delivery_time", now());
                }
                return StubServer.ok("确认收货成功");
            }
            return StubServer.error("订单当前状态不能进行此操作");
        });
        server.on("Shipper.EvaluationCarOwner", r -> {
            JSONObject order = ownOrder(store, r.get("shipper_user_id"), r.get("order_id"));
            BigDecimal score = number(r.get("score"));
            if (order == null || !order.getString("car_owner_user_id").equals(r.get("car_owner_user_id"))
                    || !(order.getString("order_state").equals("4") || order.getString("order_state").equals("6"))) {
                return StubServer.error("该订单不能评价");
            }
            if (score.signum() <= 0 || score.compareTo(BigDecimal.valueOf(5)) > 0) {
                return StubServer.error("请选择评分");
            }
            order.put("score", score.setScale(1, RoundingMode.HALF_UP).toPlainString());
            order.put("evaluation", r.get("evaluation"));
            order.put("order_state", order.getString("order_state").equals("4") ? "5" : "7");
            return StubServer.ok("评价成功");
        });

        // drivers
        server.on("CarOwner.GetCarOwnerInfo", r -> {
            JSONObject driver = driver(store, catalogue, r.get("car_owner_user_id"));
            return driver == null ? StubServer.error("司机不存在") : StubServer.ok("", "info", driver);
        });
        server.on("CarOwner.GetCarOwnerDetails", r -> {
            JSONObject driver = driver(store, catalogue, r.get("car_owner_user_id"));
            if (driver == null) {
                return StubServer.error("司机不存在");
            }
            JSONObject info = new JSONObject(true);
            info.put("driver_details", driver);
            info.put("label_list", labels(store, catalogue, driver.getString("id")));
            info.put("is_focus", focus(store, r.get("user_id"), driver.getString("id")) == null ? "0" : "1");
            return StubServer.ok("", "info", info);
        });
        server.on("CarOwner.GetCarOwnerList", r -> {
            List<String> carTypes = ids(r.get("vehicle_class_ids"));
            List<String> labelIds = ids(r.get("label_ids"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject cert : store.table("cert_car_owner")) {
                JSONObject driver = driver(store, catalogue, cert.getString("user_id"));
                if (driver == null || !driver.getString("user_account").contains(r.get("mobile"))
                        || !driver.getString("real_name").contains(r.get("real_name"))
                        || (!carTypes.isEmpty() && !carTypes.contains(text(cert.getString("vehicle_class_id"))))) {
                    continue;
                }
                if (!labelIds.isEmpty()) {
                    JSONObject chosen = store.find("intro_label", "user_id", driver.getString("id"));
                    if (chosen == null || Collections.disjoint(labelIds, ids(chosen.getString("label_ids")))) {
                        continue;
                    }
                }
                driver.put("car_owner_user_id", driver.getString("id"));
                driver.put("is_focus", focus(store, r.get("user_id"), driver.getString("id")) == null ? "0" : "1");
                rows.add(driver);
            }
            return StubServer.ok("", "info", page(rows, r.get("pages"), r.get("maxperpage")));
        });
        server.on("CollectionDriver.AddFocus", r -> {
            JSONObject driver = r.params.containsKey("driver_mobile")
                    ? store.find("user", "user_account", r.get("driver_mobile"))
                    : store.find("user", "id", r.get("car_owner_user_id"));
            if (driver == null || store.find("cert_car_owner", "user_id", driver.getString("id")) == null) {
                return code("2", "该手机号不是平台司机");
            }
            if (focus(store, r.get("user_id"), driver.getString("id")) != null) {
                return code("2", "该司机已在我的司机中");
            }
            JSONObject row = new JSONObject(true);
            row.put("user_id", r.get("user_id"));
            row.put("focus_user_id", driver.getString("id"));
            row.put("add_time", now());
            store.insert("focus_driver", row);
            return StubServer.ok("关注成功");
        });
        server.on("CollectionDriver.CancelFocus", r -> {
            JSONObject row = focus(store, r.get("user_id"), r.get("car_owner_user_id"));
            if (row == null) {
                return StubServer.error("未关注该司机");
            }
            store.table("focus_driver").remove(row);
            return StubServer.ok("已取消关注");
        });
        server.on("CollectionDriver.DelFocus", r -> {
            JSONObject row = store.find("focus_driver", "id", r.get("id"));
            if (row == null || !row.getString("user_id").equals(r.get("user_id"))) {
                return StubServer.error("司机不存在");
            }
            store.table("focus_driver").remove(row);
            return StubServer.ok("删除成功");
        });
        server.on("CollectionDriver.GetFocusList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject row : store.findAll("focus_driver", "user_id", r.get("user_id"))) {
                JSONObject driver = driver(store, catalogue, row.getString("focus_user_id"));
                if (driver != null) {
                    driver.putAll(row);
                    rows.add(0, driver);
                }
            }
            return StubServer.ok("", "info", page(rows, r.get("pages"), r.get("maxperpage")));
        });
    }

    /** Marks an order paid: the demand is dealt, the chosen bid wins, the coupon is used. */
    private static void paid(Store store, JSONObject order, String payWay) {
        order.put("pay_state", "1");
        order.put("pay_way", payWay);
        order.put("order_time", now());
        JSONObject demand = store.find("demand", "id", order.getString("demand_id"));
        demand.put("status", "2");
        for (JSONObject bid : store.findAll("bid", "demand_id", demand.getString("id"))) {
            bid.put("state", bid.getString("car_owner_user_id").equals(order.getString("car_owner_user_id")) ? "1" : "2");
        }
        JSONObject coupon = store.find("coupon", "id", order.getString("coupons_id"));
        if (coupon != null) {
            coupon.put("state", "3");
        }
    }

    /** An order as the list and detail callbacks read it: the order, its demand and its driver. */
    private static JSONObject orderView(Store store, JSONObject catalogue, JSONObject order) {
        JSONObject demand = store.find("demand", "id", order.getString("demand_id"));
        JSONObject view = new JSONObject(true);
        view.putAll(demand);
        view.remove("status");
        JSONObject driver = driver(store, catalogue, order.getString("car_owner_user_id"));
        for (String key : new String[]{"real_name", "user_account", "portrait", "score", "area", "license_plate", "vehicle_load",
                "vehicle_length", "car_type", "order_count"}) {
            view.put(key, driver == null ? "" : driver.getString(key));
        }
        view.putAll(order);
        view.put("start_city_id", demand.getString("city_id"));
        view.put("end_city_id", demand.getString("city_id"));
        view.put("car_type_name", demand.getString("car_type"));
        view.put("insured_introduce", "");
        for (Object item : catalogue.getJSONArray("insurances")) {
            if (((JSONObject) item).getString("id").equals(order.getString("insurance_id"))) {
                view.put("insured_introduce", ((JSONObject) item).getString("insured_introduce"));
            }
        }
        JSONArray pictures = order.getJSONArray("arrival_goods_pictures");
        view.put("arrival_goods_pictures", pictures == null || pictures.isEmpty() ? "" : pictures);
        return view;
    }

    /** A driver as the screens read it: account, certification, car type, score and order count. */
    private static JSONObject driver(Store store, JSONObject catalogue, String userId) {
        JSONObject user = store.find("user", "id", userId);
        JSONObject cert = store.find("cert_car_owner", "user_id", userId);
        if (user == null || cert == null) {
            return null;
        }
        JSONObject driver = new JSONObject(true);
        driver.put("id", userId);
        driver.put("user_account", user.getString("user_account"));
        driver.put("real_name", text(cert.getString("real_name")).isEmpty() ? text(user.getString("real_name")) : cert.getString("real_name"));
        driver.put("portrait", text(user.getString("portrait")));
        driver.put("introduce", text(user.getString("introduce")));
        driver.put("area", text(user.getString("area")));
        driver.put("role_state", text(user.getString("role_state")));
        driver.put("license_plate", text(cert.getString("license_plate")));
        driver.put("vehicle_length", text(cert.getString("vehicle_length")));
        driver.put("vehicle_load", text(cert.getString("vehicle_load")));
        driver.put("vehicle_img", text(cert.getString("vehicle_img")));
        driver.put("vehicle_head_picture", text(cert.getString("vehicle_head_picture")));
        driver.put("car_type", "");
        for (Object item : catalogue.getJSONArray("vehicleClasses")) {
            if (((JSONObject) item).getString("id").equals(cert.getString("vehicle_class_id"))) {
                driver.put("car_type", ((JSONObject) item).getString("car_type"));
            }
        }
        BigDecimal total = BigDecimal.ZERO;
        int rated = 0;
        int count = 0;
        for (JSONObject order : store.findAll("order", "car_owner_user_id", userId)) {
            if ("1".equals(order.getString("pay_state"))) {
                count++;
                if (order.getString("score") != null) {
                    total = total.add(number(order.getString("score")));
                    rated++;
                }
            }
        }
        driver.put("score", rated == 0 ? "0.0" : total.divide(BigDecimal.valueOf(rated), 1, RoundingMode.HALF_UP).toPlainString());
        driver.put("order_count", String.valueOf(count));
        return driver;
    }

    /** The labels a driver chose for the intro: system labels from the catalogue, personal ones from `label`. */
    private static JSONArray labels(Store store, JSONObject catalogue, String userId) {
        JSONArray labels = new JSONArray();
        JSONObject chosen = store.find("intro_label", "user_id", userId);
        List<String> ids = chosen == null ? Collections.emptyList() : ids(chosen.getString("label_ids"));
        List<Object> all = new ArrayList<>(catalogue.getJSONArray("introLabels"));
        all.addAll(store.findAll("label", "user_id", userId));
        for (Object label : all) {
            if (ids.contains(((JSONObject) label).getString("id"))) {
                labels.add(label);
            }
        }
        return labels;
    }

    /** Ids written as "1,2" or as a list's text "[1, 2]". */
    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text(text).replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** What choosing a driver charges for a demand: its total_amount and the tip beside it. */
    static BigDecimal charge(JSONObject demand) {
        return number(demand.getString("total_amount")).add(number(demand.getString("tip")));
    }

    /** A coupon is available while usable and when the amount reaches its "满N元" condition. */
    private static boolean available(JSONObject coupon, BigDecimal amount) {
        Matcher least = Pattern.compile("满(\\d+(\\.\\d+)?)元").matcher(text(coupon.getString("coupons_conditions")));
        return "1".equals(coupon.getString("state")) && coupon.getLongValue("end_time") > System.currentTimeMillis() / 1000
                && (!least.find() || amount.compareTo(new BigDecimal(least.group(1))) >= 0);
    }

    /** Auth.* answers the shape PopupPayPasswordActivity reads: code 1 when the password matches. */
    private static JSONObject checkPassword(JSONObject user, String password) throws Exception {
        JSONObject reply = new JSONObject(true);
        reply.put("ret", 200);
        String md5 = new java.math.BigInteger(1, MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8))).toString(16);
        md5 = String.format("%32s", md5).replace(' ', '0');
        boolean right = user != null && !text(user.getString("pay_password")).isEmpty() && user.getString("pay_password").equalsIgnoreCase(md5);
        reply.put("code", right ? 1 : 0);
        reply.put("message", right ? "验证成功" : "支付密码错误");
        return reply;
    }

    private static List<JSONObject> offers(Store store, String demandId) {
        List<JSONObject> offers = new ArrayList<>();
        for (JSONObject bid : store.findAll("bid", "demand_id", demandId)) {
            if (!"2".equals(bid.getString("state"))) {
                offers.add(bid);
            }
        }
        return offers;
    }

    private static JSONObject focus(Store store, String userId, String driverId) {
        for (JSONObject row : store.findAll("focus_driver", "user_id", userId)) {
            if (row.getString("focus_user_id").equals(driverId)) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject ownDemand(Store store, String userId, String demandId) {
        JSONObject demand = store.find("demand", "id", demandId);
        return demand == null || !demand.getString("user_id").equals(userId) ? null : demand;
    }

    private static JSONObject ownOrder(Store store, String userId, String orderId) {
        JSONObject order = store.find("order", "id", orderId);
        return order == null || !order.getString("shipper_user_id").equals(userId) || !"1".equals(order.getString("pay_state")) ? null : order;
    }

    private static String payWay(String payWay) {
        switch (text(payWay)) {
            case "1":
                return "支付宝";
            case "2":
                return "微信支付";
            case "3":
                return "钱包余额支付";
            default:
                return payWay;
        }
    }
}
