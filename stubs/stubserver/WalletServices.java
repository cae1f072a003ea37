/*
 * Part of the stand-in server (see StubServer): the services of one part of the app: the wallet
 * (balance, records, recharge, refund), Alipay and WeChat pay orders, coupons, the refund
 * accounts, the profile (portrait, intro with labels, photo album) and certification.
 * Tables kept here:
 *   wallet_record: user_id, amount, operation_amount (balance after), operation_ip,
 *     operation_state ("0" pending, "1" done), operation_time (unix seconds), product_id, remark,
 *     type ("3" recharge, "2" refund), title, consumption_sn, pay_way.
 *   coupon: user_id, coupons_code, coupons_name, coupons_conditions, preferential_amount,
 *     end_time (unix seconds), state ("1" usable, "2" expired, "3" used); the codes that can be
 *     exchanged are the catalogue's "coupons".
 *   third_party: user_id, type ("1" Alipay, "2" WeChat), openid, portrait, nickname.
 *   album: user_id, img_url, add_time.
 *   label: user_id, label_name (personal labels; the system ones are the catalogue's "introLabels").
 *   intro_label: user_id, label_ids (comma separated, the labels chosen for the intro).
 *   cert_shipper: user_id, real_name, id_number, front_id_card, reverse_id_card, submit_time.
 *   cert_car_owner: user_id, real_name, id_number, license_plate, vehicle_length, vehicle_load,
 *     max_volume, vehicle_class_id, front_id_card, reverse_id_card, driving_licence,
 *     vehicle_license, vehicle_img, vehicle_head_picture, submit_time.
 * Reads and writes on the shared "user" table: "wallet_amount" (wallet balance), "pay_password" (md5),
 * real_name, portrait, user_sex, user_age, company_name, introduce, user_role and role_state (a
 * submitted certification sets the role, "1" car owner or "2" shipper, and role_state "0").
 * Withdrawal rules are the catalogue's "withdrawRules".
 */
package stubserver;

import static stubserver.StubServer.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

class WalletServices {

    static final String MONEY = "wallet_amount";
    static final String PAY_PASSWORD = "pay_password";

    static void register(StubServer server) {
        Store store = server.store;

        // wallet
        server.on("Wallet.GetWalletMoney", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            return user == null ? StubServer.error("用户不存在") : StubServer.ok("", "info", money(number(user.getString(MONEY))));
        });
        server.on("Wallet.GetWalletRecordList", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            if (user == null) {
                return StubServer.error("用户不存在");
            }
            List<JSONObject> records = new ArrayList<>(store.findAll("wallet_record", "user_id", r.get("user_id")));
            Collections.reverse(records);
            JSONObject info = new JSONObject();
            info.put("wallet_amount", money(number(user.getString(MONEY))));
            info.put("list", page(records, r.get("pages"), r.get("maxperpage")));
            return StubServer.ok("", "info", info);
        });
        server.on("Wallet.DepositRecord", r -> {
            BigDecimal amount = number(r.get("posit_amount"));
            if (store.find("user", "id", r.get("user_id")) == null || amount.signum() <= 0) {
                return StubServer.error("充值金额错误");
            }
            JSONObject record = record(r.get("user_id"), "3", amount, "钱包充值");
            store.insert("wallet_record", record);
            return StubServer.ok("", "deposit_id", record.getString("id"));
        });
        server.on("Wallet.UpdateDepositRecord", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            JSONObject record = own(store, "wallet_record", r.get("user_id"), r.get("deposit_id"));
            if (user == null || record == null || !"3".equals(record.getString("type"))) {
                return StubServer.error("充值记录不存在");
            }
            if (!"1".equals(record.getString("operation_state"))) {
                BigDecimal balance = number(user.getString(MONEY)).add(number(record.getString("amount")));
                user.put(MONEY, money(balance));
                record.put("operation_state", "1");
                record.put("operation_amount", money(balance));
                record.put("pay_way", r.get("pay_way"));
            }
            return StubServer.ok("充值成功");
        });
        server.on("Wallet.GetDepositrecordRules", r -> StubServer.ok("", "info", server.catalogue.getJSONObject("withdrawRules")));
        server.on("Wallet.WithdrawDeposit", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            if (user == null) {
                return StubServer.error("用户不存在");
            }
            if (!r.get("pay_password").equals(user.getString(PAY_PASSWORD))) {
                return StubServer.error("支付密码错误");
            }
            if (account(store, r.get("user_id"), r.get("way")) == null) {
                return StubServer.error("未绑定此提现账号");
            }
            JSONObject rules = server.catalogue.getJSONObject("withdrawRules");
            BigDecimal amount = number(r.get("money"));
            if (amount.compareTo(rules.getBigDecimal("min_money")) < 0 || amount.compareTo(rules.getBigDecimal("max_money")) > 0) {
                return StubServer.error("提现金额须在" + rules.getString("min_money") + "元到" + rules.getString("max_money") + "元之间");
            }
            BigDecimal fee = amount.multiply(rules.getBigDecimal("proportion")).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP)
                    .max(rules.getBigDecimal("min_poundage")).min(rules.getBigDecimal("max_poundage"));
            BigDecimal balance = number(user.getString(MONEY));
            if (amount.add(fee).compareTo(balance) > 0) {
                return StubServer.error("钱包余额不足");
            }
            balance = balance.subtract(amount).subtract(fee);
            user.put(MONEY, money(balance));
            JSONObject record = record(r.get("user_id"), "2", amount.add(fee), "钱包提现（含手续费" + money(fee) + "元）");
            record.put("operation_amount", money(balance));
            record.put("pay_way", r.get("way"));
            store.insert("wallet_record", record);
            return StubServer.ok("提现申请已提交");
        });

        // pay orders of Alipay and WeChat
        server.on("Pay.GetAlipay", r -> {
            if (number(r.get("money")).signum() <= 0) {
                return StubServer.error("支付金额错误");
            }
            // a freight order's string names the notify address that Alipay tells of its payment (OrderServices)
            String info = "partner=\"2088000000000000\"&out_trade_no=\"" + r.get("order_id") + "\"&subject=\"速达\"&total_fee=\""
                    + r.get("money") + "\"&pay_type=\"" + r.get("pay_type") + "\""
                    + (r.get("pay_type").equals("1") ? "&notify_url=\"" + server.url() + "/?service=Pay.AlipayNotify\"" : "");
            return StubServer.ok("", "info", info, "sign", sign(info));
        });
        server.on("Pay.GetWeiXiPay", r -> {
            if (number(r.get("money")).signum() <= 0) {
                return StubServer.error("支付金额错误");
            }
            JSONObject info = new JSONObject(true);
            info.put("appid", "YOUR_WX_APP_ID");
            info.put("partnerid", "1900000109");
            info.put("prepayid", "wx" + r.get("order_id") + System.currentTimeMillis());
            info.put("package", "Sign=WXPay");
            info.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            info.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            info.put("sign", sign(info.toJSONString()));
            return StubServer.ok("", "info", info);
        });

        // coupons
        server.on("Coupons.GetCouponsList", r -> {
            List<JSONObject> coupons = new ArrayList<>(store.findAll("coupon", "user_id", r.get("user_id")));
            long now = System.currentTimeMillis() / 1000;
            for (JSONObject coupon : coupons) {
                if ("1".equals(coupon.getString("state")) && coupon.getLongValue("end_time") < now) {
                    coupon.put("state", "2");
                }
            }
            coupons.sort((a, b) -> Boolean.compare(!"1".equals(a.getString("state")), !"1".equals(b.getString("state"))));
            JSONArray normal = new JSONArray();
            JSONArray failure = new JSONArray();
            for (Object coupon : page(coupons, r.get("pages"), "10")) {
                ("1".equals(((JSONObject) coupon).getString("state")) ? normal : failure).add(coupon);
            }
            JSONObject info = new JSONObject();
            info.put("normal_coupons_list", normal);
            info.put("failure_coupons_list", failure);
            return StubServer.ok("", "info", info);
        });
        server.on("Coupons.BindingCoupons", r -> {
            JSONObject issued = null;
            for (Object item : server.catalogue.getJSONArray("coupons")) {
                if (((JSONObject) item).getString("coupons_code").equals(r.get("coupons_code"))) {
                    issued = (JSONObject) item;
                }
            }
            if (issued == null || store.find("user", "id", r.get("user_id")) == null) {
                return StubServer.error("兑换码不存在");
            }
            if (store.find("coupon", "coupons_code", r.get("coupons_code")) != null) {
                return new JSONObject().fluentPut("code", "2").fluentPut("msg", "此码优惠券已绑定");
            }
            if (issued.getLongValue("end_time") < System.currentTimeMillis() / 1000) {
                return new JSONObject().fluentPut("code", "3").fluentPut("msg", "此码优惠券已过期");
            }
            JSONObject coupon = (JSONObject) issued.clone();
            coupon.put("user_id", r.get("user_id"));
            coupon.put("state", "1");
            store.insert("coupon", coupon);
            return StubServer.ok("领取成功");
        });

        // refund accounts
        server.on("UserCenter.GetThirdPartyList", r -> {
            JSONObject alipay = account(store, r.get("user_id"), "1");
            JSONObject wechat = account(store, r.get("user_id"), "2");
            JSONObject info = new JSONObject();
            info.put("alipay", alipay == null ? "0" : "1");
            info.put("alipay_openid", alipay == null ? "" : alipay.getString("openid"));
            info.put("weixi", wechat == null ? "0" : "1");
            info.put("wechat_portrait", wechat == null ? "" : wechat.getString("portrait"));
            info.put("wechat_nickname", wechat == null ? "" : wechat.getString("nickname"));
            return StubServer.ok("", "info", info);
        });
        server.on("UserCenter.BindThirdParty", r -> {
            if (!Arrays.asList("1", "2").contains(r.get("type")) || r.get("openid").isEmpty()) {
                return StubServer.error("请填写要绑定的账号");
            }
            JSONObject row = account(store, r.get("user_id"), r.get("type"));
            if (row == null) {
                row = store.insert("third_party", new JSONObject().fluentPut("user_id", r.get("user_id")).fluentPut("type", r.get("type")));
            }
            row.put("openid", r.get("openid"));
            row.put("portrait", r.get("portrait"));
            row.put("nickname", r.get("nickname"));
            return StubServer.ok("绑定成功");
        });
        server.on("UserCenter.UnBindThirdParty", r -> {
            JSONObject row = account(store, r.get("user_id"), r.get("type"));
            if (row == null) {
                return StubServer.error("未绑定此账号");
            }
            store.table("third_party").remove(row);
            return StubServer.ok("已解除绑定");
        });

        // profile, album, intro and labels
        server.on("UserCenter.EditUserInfo", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            if (user == null) {
                return StubServer.error("用户不存在");
            }
            for (String key : new String[]{"real_name", "user_sex", "user_age", "company_name", "introduce"}) {
                user.put(key, r.get(key));
            }
            return StubServer.ok("保存成功");
        });
        server.on("UserCenter.HeadPortrait", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            if (user == null || !r.files.containsKey("portrait")) {
                return StubServer.error("请选择一张头像");
            }
            user.put("portrait", r.files.get("portrait"));
            return StubServer.ok("头像上传成功");
        });
        server.on("UserCenter.UploadMyPhotoAlbum", r -> {
            if (store.find("user", "id", r.get("user_id")) == null || r.files.isEmpty()) {
                return StubServer.error("请选择图片");
            }
            if (store.findAll("album", "user_id", r.get("user_id")).size() + r.files.size() > 10) {
                return StubServer.error("图册最多10张图片");
            }
            for (String address : r.files.values()) {
                store.insert("album", new JSONObject().fluentPut("user_id", r.get("user_id")).fluentPut("img_url", address)
                        .fluentPut("add_time", String.valueOf(System.currentTimeMillis() / 1000)));
            }
            return StubServer.ok("上传成功");
        });
        server.on("UserCenter.GetMyPhotoAlbum", r ->
                StubServer.ok("", "info", new JSONArray(new ArrayList<>(store.findAll("album", "user_id", r.get("user_id"))))));
        server.on("UserCenter.DelMyPhotoAlbum", r -> {
            JSONObject row = own(store, "album", r.get("user_id"), r.get("id"));
            if (row == null) {
                return StubServer.error("图片不存在");
            }
            store.table("album").remove(row);
            return StubServer.ok("删除成功");
        });
        server.on("UserCenter.GetMyIntroduce", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            if (user == null) {
                return StubServer.error("用户不存在");
            }
            List<String> chosen = chosenLabels(store, r.get("user_id"));
            JSONArray system = new JSONArray();
            for (Object label : server.catalogue.getJSONArray("introLabels")) {
                system.add(((JSONObject) label).clone());
            }
            JSONArray personal = new JSONArray(new ArrayList<>(store.findAll("label", "user_id", r.get("user_id"))));
            for (List<Object> list : Arrays.asList(system, personal)) {
                for (Object label : list) {
                    ((JSONObject) label).put("choose", chosen.contains(((JSONObject) label).getString("id")) ? "1" : "0");
                }
            }
            JSONObject info = new JSONObject();
            info.put("introduce", user.getString("introduce") == null ? "" : user.getString("introduce"));
            info.put("system_list", system);
            info.put("personal_list", personal);
            return StubServer.ok("", "info", info);
        });
        server.on("UserCenter.SetMyIntroduce", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            if (user == null) {
                return StubServer.error("用户不存在");
            }
            user.put("introduce", r.get("introduce"));
            JSONObject row = store.find("intro_label", "user_id", r.get("user_id"));
            if (row == null) {
                row = store.insert("intro_label", new JSONObject().fluentPut("user_id", r.get("user_id")));
            }
            row.put("label_ids", r.get("label_ids"));
            return StubServer.ok("保存成功");
        });
        server.on("Label.AddLabel", r -> {
            if (r.get("label_name").trim().isEmpty()) {
                return StubServer.error("请填写标签名称");
            }
            JSONObject label = store.insert("label", new JSONObject().fluentPut("user_id", r.get("user_id")).fluentPut("label_name", r.get("label_name")));
            return StubServer.ok("添加成功", "label_id", label.getString("id"));
        });

        // certification
        server.on("Certification.GetShipper", r -> {
            JSONObject row = store.find("cert_shipper", "user_id", r.get("user_id"));
            JSONObject info = new JSONObject();
            for (String key : new String[]{"real_name", "id_number", "front_id_card", "reverse_id_card"}) {
                info.put(key, row == null || row.getString(key) == null ? "" : row.getString(key));
            }
            return StubServer.ok("", "info", info);
        });
        server.on("Certification.ShipperIdCard", r -> upload(store, r, "cert_shipper", "front_id_card"));
        server.on("Certification.Shipper", r -> submit(store, r, "cert_shipper", "2", "real_name", "id_number"));
        server.on("Certification.ShipperAllInfo", r -> {
            if (!r.files.containsKey("front_id_card") || !r.files.containsKey("reverse_id_card")) {
                return StubServer.error("请上传身份证正反面照片");
            }
            JSONObject reply = submit(store, r, "cert_shipper", "2", "real_name", "id_number");
            if ("0".equals(reply.getString("code"))) {
                JSONObject row = store.find("cert_shipper", "user_id", r.get("user_id"));
                row.put("front_id_card", r.files.get("front_id_card"));
                row.put("reverse_id_card", r.files.get("reverse_id_card"));
            }
            return reply;
        });
        server.on("Certification.GetCarOwner", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            JSONObject row = store.find("cert_car_owner", "user_id", r.get("user_id"));
            if (user == null || row == null) {
                return StubServer.ok("", "info", "");
            }
            JSONObject info = new JSONObject();
            for (String key : new String[]{"real_name", "id_number", "license_plate", "vehicle_length", "vehicle_load", "max_volume",
                    "vehicle_class_id", "front_id_card", "reverse_id_card", "driving_licence", "vehicle_license", "vehicle_img",
                    "vehicle_head_picture", "submit_time"}) {
                info.put(key, row.getString(key) == null ? "" : row.getString(key));
            }
            info.put("portrait", user.getString("portrait") == null ? "" : user.getString("portrait"));
            info.put("role_state", user.getString("role_state"));
            info.put("audit_remark", user.getString("audit_remark") == null ? "" : user.getString("audit_remark"));
            info.put("car_type", "");
            for (Object item : server.catalogue.getJSONArray("vehicleClasses")) {
                if (((JSONObject) item).getString("id").equals(info.getString("vehicle_class_id"))) {
                    info.put("car_type", ((JSONObject) item).getString("car_type"));
                }
            }
            return StubServer.ok("", "info", info);
        });
        server.on("Certification.CarOwner", r -> {
            r.params.put("vehicle_load", r.get("load"));
            return submit(store, r, "cert_car_owner", "1", "real_name", "id_number", "license_plate", "vehicle_length", "vehicle_load",
                    "vehicle_class_id", "max_volume");
        });
        server.on("Certification.CarOwnerIdCard", r -> upload(store, r, "cert_car_owner", "front_id_card", "reverse_id_card"));
        server.on("Certification.CarOwnerDrivingImg", r -> upload(store, r, "cert_car_owner", "driving_licence"));
        server.on("Certification.CarOwnerVehicleImg", r -> upload(store, r, "cert_car_owner", "vehicle_license"));
        server.on("Certification.UploadVehicleImg", r -> upload(store, r, "cert_car_owner", "vehicle_img"));
        server.on("Certification.UploadVehicleHeadPicture", r -> upload(store, r, "cert_car_owner", "vehicle_head_picture"));
        server.on("Certification.GetIsRealNameAuthentication", r -> {
            JSONObject user = store.find("user", "id", r.get("user_id"));
            if (user == null) {
                return StubServer.error("用户不存在");
            }
            JSONObject userInfo = new JSONObject();
            for (String key : new String[]{"real_name", "user_account", "introduce", "portrait"}) {
                userInfo.put(key, user.getString(key) == null ? "null" : user.getString(key));
            }
            JSONObject info = new JSONObject();
            info.put("user_info", userInfo);
            info.put("real_name_cert", certState(user, store.find("cert_shipper", "user_id", r.get("user_id")), "2"));
            info.put("car_owner_cert", certState(user, store.find("cert_car_owner", "user_id", r.get("user_id")), "1"));
            return StubServer.ok("", "info", info);
        });
    }

    /** A certification's state for the profile: "0" none, "2" in review, "1" passed, "-1" refused. */
    private static String certState(JSONObject user, JSONObject row, String role) {
        if (row == null || row.getString("submit_time") == null) {
            return "0";
        }
        if (!role.equals(user.getString("user_role"))) {
            return "2";
        }
        String state = user.getString("role_state");
        return "1".equals(state) || "-1".equals(state) ? state : "2";
    }

    /** Stores the form's fields on the user's certification row, puts the user in review under the role. */
    private static JSONObject submit(Store store, StubServer.Request r, String table, String role, String... keys) {
        JSONObject user = store.find("user", "id", r.get("user_id"));
        if (user == null) {
            return StubServer.error("用户不存在");
        }
        for (String key : Arrays.asList("real_name", "id_number")) {
            if (r.get(key).trim().isEmpty()) {
                return StubServer.error("真实姓名和身份证号都必须填写");
            }
        }
        JSONObject row = row(store, table, r.get("user_id"));
        for (String key : keys) {
            if (r.params.containsKey(key)) {
                row.put(key, r.get(key));
            }
        }
        row.put("submit_time", String.valueOf(System.currentTimeMillis() / 1000));
        user.put("real_name", r.get("real_name"));
        user.put("user_role", role);
        user.put("role_state", "0");
        return StubServer.ok("认证资料提交成功，请等待审核");
    }

    /** Keeps each uploaded image of the form (field name as sent) on the user's certification row. */
    private static JSONObject upload(Store store, StubServer.Request r, String table, String... fields) {
        if (store.find("user", "id", r.get("user_id")) == null || !r.files.containsKey(fields[0])) {
            return StubServer.error("请选择要上传的图片");
        }
        JSONObject row = row(store, table, r.get("user_id"));
        for (String field : fields) {
            if (r.files.containsKey(field)) {
                row.put(field, r.files.get(field));
            }
        }
        return StubServer.ok("上传成功");
    }

    private static JSONObject row(Store store, String table, String userId) {
        JSONObject row = store.find(table, "user_id", userId);
        return row != null ? row : store.insert(table, new JSONObject().fluentPut("user_id", userId));
    }

    private static JSONObject own(Store store, String table, String userId, String id) {
        JSONObject row = store.find(table, "id", id);
        return row != null && userId.equals(row.getString("user_id")) ? row : null;
    }

    private static JSONObject account(Store store, String userId, String type) {
        for (JSONObject row : store.findAll("third_party", "user_id", userId)) {
            if (row.getString("type").equals(type)) {
                return row;
            }
        }
        return null;
    }

    private static List<String> chosenLabels(Store store, String userId) {
        JSONObject row = store.find("intro_label", "user_id", userId);
        return row == null || row.getString("label_ids") == null ? new ArrayList<>() : Arrays.asList(row.getString("label_ids").split(","));
    }

    private static JSONObject record(String userId, String type, BigDecimal amount, String remark) {
        JSONObject record = new JSONObject(true);
        record.put("user_id", userId);
        record.put("amount", money(amount));
        record.put("operation_amount", "");
        record.put("operation_ip", "127.0.0.1");
        record.put("operation_state", "0");
        record.put("operation_time", String.valueOf(System.currentTimeMillis() / 1000));
        record.put("product_id", "0");
        record.put("remark", remark);
        record.put("type", type);
        record.put("title", remark);
        record.put("consumption_sn", String.valueOf(System.currentTimeMillis()));
        return record;
    }




    /**
     * The sign is just the hex form of the text's Java hashCode. Alipay, by contrast, expects an
     * RSA signature made with the merchant's private key. WeChat Pay expects an MD5 or HMAC-SHA256
     * digest of the sorted fields and the merchant's API key.
     */
    private static String sign(String text) {
        return Integer.toHexString(text.hashCode());
    }
}
