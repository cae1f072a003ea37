/*
 * Part of the stand-in server (see StubServer): the fuel-card services (YouKa.*, YouKaPay.*,
 * YouKaIntegral.*, YouKaValidation.*, YiDong.* set meals, HuoDiAppIndex.*, HuoDiAppUser.*), answered
 * the same on every address the fuel-card screens name (Ad.GetSpecifiedAd and YouKa.GetCompanyUsersInfo,
 * the same on both addresses, are ShipperServices').
 * Reads `user` (id, user_account, real_name, portrait, referrer_mobile, pay_password, wallet_amount,
 * wechat_nickname, wechat_portrait; wallet_amount is written by HuoDiAppUser.Chongzhi) and the catalogue keys
 * oilDenominations, products, setmeals, oilCities, oilStations, oilPrices, oilCardWays,
 * oilBillings and oilBonusRate. Keeps:
 * `oil_member` (user_id, user_account, registered, oil_card_sn, is_oil_card, oil_card_amount,
 *   integral, user_commission, referrer_user_id, pay_password, pay_validation, validation_code,
 *   creation_time), `oil_apply` (the application's fields, state, vehicle_license_picture),
 * `oil_deposit` (card recharges), `oil_record` (油点 records), `oil_consumption` (points spent),
 * `oil_bonus` (commissions, type 1, and withdrawals, type 2), `oil_exchange` (shop orders),
 * `oil_setmeal_order`, `oil_billing` (fuel-truck orders, seeded from the catalogue).
 */
package stubserver;

import static stubserver.StubServer.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

class YoukaServices {

    static void register(StubServer server) {
        Store store = server.store;
        JSONObject catalogue = server.catalogue;
        for (Object billing : catalogue.getJSONArray("oilBillings")) {
            JSONObject row = new JSONObject((JSONObject) billing);
            row.put("is_pay", "0");
            store.insert("oil_billing", row);
        }

        // registration and home
        server.on("HuoDiAppUser.CheckUser", request -> "1".equals(member(store, null, request.get("user_account")).getString("registered"))
                ? StubServer.ok("已开通") : StubServer.error("未开通油卡"));
        server.on("HuoDiAppUser.Register", request -> {
            JSONObject member = member(store, null, request.get("user_account"));
            if ("1".equals(member.getString("registered"))) {
                return data("2", "已开通油卡");
            }
            member.put("registered", "1");
            return StubServer.ok("油卡开通成功");
        });
        server.on("HuoDiAppIndex.GetIndexInfo", request -> {
            JSONObject member = member(store, null, request.get("user_account"));
            JSONObject info = new JSONObject(true);
            info.put("oil_card_amount", member.getString("oil_card_amount"));
            info.put("oil_price_list", catalogue.getJSONArray("oilPrices"));
            info.put("refuel_address_list", stations(catalogue, request.get("city_id")));
            return StubServer.ok("", "info", info);
        });
        server.on("HuoDiAppIndex.GetCityList", request -> {
            JSONObject info = new JSONObject(true);
            JSONObject city = byId(catalogue.getJSONArray("oilCities"), request.get("city_id"));
            info.put("default_city_id", city == null ? "" : city.getString("id"));
            info.put("default_city_name", city == null ? "" : city.getString("city_name"));
            info.put("list", page(catalogue.getJSONArray("oilCities"), request.get("pages"), request.get("maxperpage")));
            return StubServer.ok("", "info", info);
        });
        server.on("HuoDiAppIndex.GetOilCarRefuelAddress", request -> {
            JSONObject station = byId(catalogue.getJSONArray("oilStations"), request.get("refuel_address_id"));
            if (station == null) {
                return StubServer.error("停靠点不存在");
            }
            JSONObject info = new JSONObject(true);
            info.put("default_row", station);
            info.put("list", stations(catalogue, station.getString("city_id")));
            return StubServer.ok("", "info", info);
        });

        // the fuel-card application, binding and card recharge
        server.on("YouKa.GetYKGetWay", request -> StubServer.ok("", "info", catalogue.getJSONArray("oilCardWays")));
        server.on("YouKa.ApplyForOilCard", request -> {
            if (request.get("contact_name").isEmpty() || request.get("contact_phone").isEmpty() || request.get("oil_card_sn").isEmpty()
                    || !request.files.containsKey("vehicle_license_picture")) {
                return StubServer.error("申请资料不完整！");
            }
            JSONObject apply = new JSONObject(true);
            apply.putAll(request.params);
            apply.remove("service");
            apply.put("vehicle_license_picture", request.files.get("vehicle_license_picture"));
            apply.put("state", "0");
            apply.put("creation_time", now());
            store.insert("oil_apply", apply);
            return StubServer.ok("申请资料提交成功");
        });
        server.on("YouKa.GetApplyForOilCardInfo", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            List<JSONObject> applies = store.findAll("oil_apply", "user_id", request.get("user_id"));
            JSONObject referrer = store.find("user", "id", member.getString("referrer_user_id"));
            JSONObject info = new JSONObject(true);
            info.put("oil_card_sn", member.getString("oil_card_sn"));
            info.put("is_oil_card", member.getString("is_oil_card"));
            info.put("referees_real_name", referrer == null ? "" : referrer.getString("real_name"));
            info.put("referees_user_account", referrer == null ? "" : referrer.getString("user_account"));
            info.put("ApplyForOilCardInfo", applies.isEmpty() ? "false" : applies.get(applies.size() - 1));
            return StubServer.ok("", "info", info);
        });
        server.on("YouKa.BindingOilCard", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            if (store.findAll("oil_apply", "user_id", request.get("user_id")).isEmpty()) {
                return StubServer.error("您还没有申请过油卡！");
            }
            member.put("oil_card_sn", request.get("oil_card_sn"));
            member.put("is_oil_card", "1");
            return StubServer.ok("油卡绑定成功！");
        });
        server.on("YouKa.GetRechargeDenomination", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            JSONObject info = new JSONObject(true);
            info.put("list", catalogue.getJSONArray("oilDenominations"));
            info.put("is_oil_card", member.getString("is_oil_card"));
            info.put("oil_card_sn", member.getString("oil_card_sn").isEmpty() ? "false" : member.getString("oil_card_sn"));
            return StubServer.ok("", "info", info);
        });
        server.on("YouKa.DepositRecord", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            JSONObject denomination = byId(catalogue.getJSONArray("oilDenominations"), request.get("denomination_id"));
            if (!"1".equals(member.getString("is_oil_card")) || denomination == null) {
                return StubServer.error(denomination == null ? "充值面额不存在！" : "油卡未绑定！");
            }
            JSONObject deposit = new JSONObject(true);
            deposit.put("user_id", request.get("user_id"));
            deposit.put("denomination_id", denomination.getString("id"));
            deposit.put("price", request.get("posit_amount"));
            deposit.put("rebate_integral", denomination.getString("rebate_integral"));
            deposit.put("order_sn", "YK" + System.nanoTime());
            deposit.put("order_time", now());
            deposit.put("order_state", "0");
            deposit.put("is_pay", "0");
            return StubServer.ok("", "deposit_id", store.insert("oil_deposit", deposit).getString("id"));
        });
        server.on("YouKa.UpdateDepositRecord", request -> {
            JSONObject deposit = store.find("oil_deposit", "id", request.get("deposit_id"));
            if (deposit == null || !request.get("user_id").equals(deposit.getString("user_id"))) {
                return StubServer.error("充值订单不存在");
            }
            if (!"1".equals(deposit.getString("is_pay"))) {
                deposit.put("is_pay", "1");
                deposit.put("order_state", "1");
                deposit.put("pay_way", request.get("pay_way"));
                JSONObject member = member(store, request.get("user_id"), null);
                add(member, "integral", deposit.getString("rebate_integral"));
                commission(store, catalogue, member, deposit.getString("price"), "油卡充值分红");
            }
            return StubServer.ok("充值成功");
        });
        server.on("YouKa.GetOrderList", request -> StubServer.ok("", "info", page(
                store.findAll("oil_deposit", "user_id", request.get("user_id")).stream()
                        .filter(row -> "1".equals(row.getString("is_pay"))).collect(Collectors.toList()),
                request.get("pages"), request.get("maxperpage"))));

        // payments: the order string that each pay SDK is handed
        server.on("YouKaPay.GetAlipay", request -> {
            String info = "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + request.get("pay_type") + "_" + request.get("order_id")
                    + "&total_amount=" + request.get("money");
            // The sign here is a bare SHA-256 hex digest of the order string. Alipay instead
            // expects the app-pay order string to carry an RSA2 signature made with the merchant's
            // private key, together with sign_type and its other required parameters.
            return StubServer.ok("", "info", info, "sign", sha256(info));
        });
        server.on("YouKaPay.GetWeiXiPay", request -> {
            JSONObject info = new JSONObject(true);
            info.put("appid", "YOUR_WECHAT_APP_ID");
            info.put("partnerid", "stand-in");
            info.put("prepayid", request.get("pay_type") + "_" + request.get("order_id"));
            info.put("package", "Sign=WXPay");
            info.put("noncestr", Long.toHexString(System.nanoTime()));
            info.put("timestamp", now());
            // The sign is a SHA-256 hex digest of this object's JSON text. WeChat Pay instead
            // computes the APP payment sign over the key=value parameters sorted by name, keyed
            // with the merchant's API key (MD5 or HMAC-SHA256), and gives it in upper case.
            info.put("sign", sha256(info.toJSONString()));
            return StubServer.ok("", "info", info);
        });

        // the fuel-card pay password
        server.on("YouKaPay.GetUserIsPayPassWord", request ->
                StubServer.ok("", "info", member(store, request.get("user_id"), null).getString("pay_password").isEmpty() ? "0" : "1"));
        server.on("YouKaPay.GetPayPasswordValidation", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            String code = String.valueOf(100000 + new Random().nextInt(900000));
            member.put("pay_validation", code);
            // No SMS is sent: the code is only printed to standard output, so it must be read from
            // the console to pass YouKaPay.ResetPayPassword.
            System.out.println("SMS to " + member.getString("user_account") + ": " + code);
            return StubServer.ok("验证码已发送");
        });
        server.on("YouKaPay.ResetPayPassword", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            if (member.getString("pay_validation").isEmpty() || !member.getString("pay_validation").equals(request.get("validation"))) {
                return StubServer.error("验证码错误");
            }
            member.put("pay_password", request.get("new_password"));
            member.put("pay_validation", "");
            return StubServer.ok("支付密码设置成功");
        });
        server.on("YouKaPay.ValidationPayPassWord", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            if (member.getString("pay_password").isEmpty()) {
                return StubServer.error("您还没有设置支付密码");
            }
            return member.getString("pay_password").equals(request.get("pay_password")) ? StubServer.ok("") : data("2", "支付密码错误");
        });

        // the 油点 wallet
        server.on("HuoDiAppUser.GetUserMyCard", request -> {
            JSONObject member = member(store, null, request.get("user_account"));
            JSONObject info = new JSONObject(true);
            info.put("oil_card_amount", member.getString("oil_card_amount"));
            info.put("list", page(newestFirst(store.findAll("oil_record", "user_id", member.getString("user_id"))),
                    request.get("pages"), request.get("maxperpage")));
            return StubServer.ok("", "info", info);
        });
        server.on("HuoDiAppUser.Chongzhi", request -> {
            JSONObject user = store.find("user", "user_account", request.get("user_account"));
            BigDecimal money = number(request.get("money"));
            if (user == null || !request.get("pay_password").equals(user.getString("pay_password"))) {
                return StubServer.error("支付密码错误");
            }
            if (money.signum() <= 0 || number(user.getString("wallet_amount")).compareTo(money) < 0) {
                return StubServer.error("钱包余额不足");
            }
            user.put("wallet_amount", number(user.getString("wallet_amount")).subtract(money).toPlainString());
            JSONObject member = member(store, user.getString("id"), null);
            add(member, "oil_card_amount", money.toPlainString());
            record(store, member, "油点充值", "3", money.toPlainString(), "货滴钱包充值");
            commission(store, catalogue, member, money.toPlainString(), "油点充值分红");
            return StubServer.ok("充值成功");
        });

        // scanning a fuel-truck order and paying it with 油点
        server.on("HuoDiAppIndex.GetScanOrderInfo", request -> {
            JSONObject billing = store.find("oil_billing", "order_sn", request.get("order_sn"));
            if (billing == null || "1".equals(billing.getString("is_pay"))) {
                return StubServer.error(billing == null ? "订单不存在！" : "订单已支付！");
            }
            JSONObject member = member(store, null, request.get("user_account"));
            JSONObject userRow = new JSONObject(true);
            userRow.put("oil_card_sn", member.getString("oil_card_sn"));
            userRow.put("oil_card_amount", member.getString("oil_card_amount"));
            JSONObject info = new JSONObject(true);
            info.put("user_row", userRow);
            info.put("billing_row", billing);
            return StubServer.ok("", "info", info);
        });
        server.on("HuoDiAppUser.PayScanOrder", request -> {
            JSONObject billing = store.find("oil_billing", "order_sn", request.get("order_sn"));
            JSONObject member = member(store, null, request.get("user_account"));
            if (billing == null || "1".equals(billing.getString("is_pay"))) {
                return StubServer.error(billing == null ? "订单不存在！" : "订单已支付！");
            }
            String price = billing.getString("total_price");
            if (number(member.getString("oil_card_amount")).compareTo(number(price)) < 0) {
                return StubServer.error("油点余额不足！");
            }
            add(member, "oil_card_amount", number(price).negate().toPlainString());
            billing.put("is_pay", "1");
            billing.put("user_id", member.getString("user_id"));
            record(store, member, "加油消费", "1", price, billing.getString("oil_type_name") + " " + billing.getString("total_amount") + "升");
            commission(store, catalogue, member, price, "加油消费分红");
            return StubServer.ok("支付成功");
        });

        // referrals and bonus
        server.on("HuoDiAppUser.AddUserReferrer", request -> {
            JSONObject member = member(store, null, request.get("user_account"));
            JSONObject referrer = store.find("user", "user_account", request.get("mobile"));
            if (referrer == null || referrer.getString("id").equals(member.getString("user_id")) || !member.getString("referrer_user_id").isEmpty()) {
                return StubServer.error(referrer == null ? "推荐人不存在" : "不能添加此推荐人");
            }
            member.put("referrer_user_id", referrer.getString("id"));
            return StubServer.ok("推荐人添加成功");
        });
        server.on("YouKa.GetMyPopularize", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject fan : store.findAll("oil_member", "referrer_user_id", request.get("user_id"))) {
                JSONObject user = store.find("user", "id", fan.getString("user_id"));
                JSONObject row = new JSONObject(true);
                row.put("id", fan.getString("user_id"));
                row.put("portrait", user == null ? "" : user.getString("portrait"));
                row.put("real_name", user == null ? "" : user.getString("real_name"));
                row.put("user_account", fan.getString("user_account"));
                row.put("is_oil_card", fan.getString("is_oil_card"));
                row.put("secondary_total", String.valueOf(store.findAll("oil_member", "referrer_user_id", fan.getString("user_id")).size()));
                row.put("creation_time", fan.getString("creation_time"));
                rows.add(row);
            }
            JSONObject info = new JSONObject(true);
            info.put("total_number", String.valueOf(rows.size()));
            info.put("list", page(rows, request.get("pages"), request.get("maxperpage")));
            return StubServer.ok("", "info", info);
        });
        server.on("HuoDiAppIndex.GetMyFansList", request -> {
            JSONObject member = member(store, null, request.get("user_account"));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject fan : store.findAll("oil_member", "referrer_user_id", member.getString("user_id"))) {
                JSONObject user = store.find("user", "id", fan.getString("user_id"));
                BigDecimal litres = BigDecimal.ZERO;
                BigDecimal price = BigDecimal.ZERO;
                for (JSONObject billing : store.findAll("oil_billing", "user_id", fan.getString("user_id"))) {
                    litres = litres.add(number(billing.getString("total_amount")));
                    price = price.add(number(billing.getString("total_price")));
                }
                JSONObject row = new JSONObject(true);
                row.put("portrait", user == null ? "" : user.getString("portrait"));
                row.put("real_name", user == null ? "" : user.getString("real_name"));
                row.put("user_account", fan.getString("user_account"));
                row.put("total_amount", litres.toPlainString());
                row.put("total_price", price.toPlainString());
                rows.add(row);
            }
            return StubServer.ok("", "info", rows.isEmpty() ? "null" : page(rows, request.get("pages"), request.get("maxperpage")));
        });
        server.on("HuoDiAppIndex.GetMyBonusList", request -> {
            JSONObject member = member(store, null, request.get("user_account"));
            JSONObject info = new JSONObject(true);
            info.put("user_commission", member.getString("user_commission"));
            info.put("list", page(newestFirst(bonusRows(store, member)), request.get("pages"), request.get("maxperpage")));
            return StubServer.ok("", "info", info);
        });
        server.on("YouKa.GetShareOutBonus", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            List<JSONObject> rows = store.findAll("oil_bonus", "user_id", member.getString("user_id")).stream()
                    .filter(row -> "1".equals(row.getString("type"))).collect(Collectors.toList());
            BigDecimal total = BigDecimal.ZERO;
            for (JSONObject row : rows) {
                total = total.add(number(row.getString("amount")));
            }
            JSONObject info = new JSONObject(true);
            info.put("total_amount", total.toPlainString());
            info.put("actual_amount", member.getString("user_commission"));
            info.put("list", page(newestFirst(bonusRows(store, member)).stream()
                    .filter(row -> "1".equals(row.getString("type"))).collect(Collectors.toList()),
                    request.get("pages"), request.get("maxperpage")));
            return StubServer.ok("", "info", info);
        });
        server.on("HuoDiAppIndex.GetWithdrawDepositInfo", request -> {
            JSONObject member = member(store, null, request.get("user_account"));
            JSONObject user = store.find("user", "id", member.getString("user_id"));
            JSONObject info = new JSONObject(true);
            info.put("user_commission", member.getString("user_commission"));
            info.put("wechat_nickname", user == null ? "null" : String.valueOf(user.getString("wechat_nickname")));
            info.put("wechat_portrait", user == null ? "null" : String.valueOf(user.getString("wechat_portrait")));
            return StubServer.ok("", "info", info);
        });
        server.on("HuoDiAppIndex.WithdrawDeposit", request -> {
            JSONObject member = member(store, null, request.get("user_account"));
            BigDecimal money = number(request.get("money"));
            if (money.signum() <= 0 || number(member.getString("user_commission")).compareTo(money) < 0) {
                return StubServer.error("分红余额不足");
            }
            add(member, "user_commission", money.negate().toPlainString());
            JSONObject row = new JSONObject(true);
            row.put("user_id", member.getString("user_id"));
            row.put("from_user_id", member.getString("user_id"));
            row.put("type", "2");
            row.put("amount", money.toPlainString());
            row.put("remark", "分红提现");
            row.put("operation_time", now());
            store.insert("oil_bonus", row);
            return StubServer.ok("分红提现成功");
        });

        // QR codes
        server.on("YouKaValidation.GetValidationCode", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            member.put("validation_code", String.valueOf(100000 + new Random().nextInt(900000)));
            return StubServer.ok("", "info", member.getString("validation_code"));
        });
        server.on("HuoDiAppUser.GetInvitationUrl", request ->
                StubServer.ok("", "info", server.url() + "/youka/invite?referrer_mobile=" + request.get("user_account")));

        // consumption and the points shop
        server.on("YouKa.GetConsumptionList", request ->
                StubServer.ok("", "info", page(newestFirst(store.findAll("oil_consumption", "user_id", request.get("user_id"))),
                        request.get("pages"), request.get("maxperpage"))));
        server.on("YouKaIntegral.GetIntegralProductList", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object product : catalogue.getJSONArray("products")) {
                if (request.get("integral_type").equals(((JSONObject) product).getString("integral_type"))) {
                    rows.add(product(store, (JSONObject) product, ""));
                }
            }
            return StubServer.ok("", "info", page(rows, request.get("pages"), request.get("maxperpage")));
        });
        server.on("YouKaIntegral.GetIntegralProductInfo", request -> {
            JSONObject product = byId(catalogue.getJSONArray("products"), request.get("integral_product_id"));
            return product == null ? StubServer.error("商品不存在") : StubServer.ok("", "info", product(store, product, request.get("user_id")));
        });
        server.on("YouKaIntegral.ConversionProduct", request -> {
            JSONObject member = member(store, request.get("user_id"), null);
            JSONObject found = byId(catalogue.getJSONArray("products"), request.get("integral_product_id"));
            if (found == null) {
                return StubServer.error("商品不存在");
            }
            JSONObject product = product(store, found, request.get("user_id"));
            int number = Integer.parseInt(request.get("product_number"));
            int limit = product.getIntValue("limit_number");
            BigDecimal cost = number(product.getString("product_integral")).multiply(BigDecimal.valueOf(number));
            if (member.getString("pay_password").isEmpty() || !member.getString("pay_password").equals(request.get("pay_password"))) {
                return StubServer.error("支付密码错误");
            }
            if (number <= 0 || number > product.getIntValue("remaining_number")) {
                return StubServer.error("库存不足");
            }
            if (limit > 0 && product.getIntValue("user_number") + number > limit) {
                return StubServer.error("超出限购数量");
            }
            if (number(member.getString("integral")).compareTo(cost) < 0) {
                return StubServer.error("积分不足");
            }
            add(member, "integral", cost.negate().toPlainString());
            JSONObject order = new JSONObject(true);
            order.put("user_id", member.getString("user_id"));
            order.put("integral_product_id", product.getString("id"));
            order.put("integral_type", product.getString("integral_type"));
            order.put("product_name", product.getString("product_name"));
            order.put("product_pic", product.getString("product_pic"));
            order.put("ways_convert", product.getString("ways_convert"));
            order.put("pay_integral", cost.toPlainString());
            order.put("order_number", String.valueOf(number));
            order.put("release_state", "0");
            order.put("express_name", "");
            order.put("express_sn", "");
            order.put("winning_time", now());
            store.insert("oil_exchange", order);
            JSONObject consumption = new JSONObject(true);
            consumption.put("user_id", member.getString("user_id"));
            consumption.put("type", "1");
            consumption.put("title", "积分兑换");
            consumption.put("amount", cost.toPlainString());
            consumption.put("remark", "兑换" + product.getString("product_name") + "×" + number);
            consumption.put("operation_time", now());
            store.insert("oil_consumption", consumption);
            return StubServer.ok("已成功兑换" + number + "件");
        });
        server.on("YouKaIntegral.GetIntegralExchangeRecord", request -> StubServer.ok("", "info", page(newestFirst(
                store.findAll("oil_exchange", "user_id", request.get("user_id")).stream()
                        .filter(row -> request.get("integral_type").isEmpty() || request.get("integral_type").equals(row.getString("integral_type")))
                        .collect(Collectors.toList())), request.get("pages"), request.get("maxperpage"))));

        // discount set meals
        server.on("YiDong.GetYidongSetmeal", request -> {
            JSONObject info = new JSONObject(true);
            info.put("is_not_buy", activeSetmeal(store, request.get("user_id")) ? "false" : "true");
            info.put("list", catalogue.getJSONArray("setmeals"));
            return StubServer.ok("", "info", info);
        });
        server.on("YiDong.DepositRecord", request -> {
            JSONObject setmeal = byId(catalogue.getJSONArray("setmeals"), request.get("setmeal_id"));
            if (setmeal == null || activeSetmeal(store, request.get("user_id"))) {
                return StubServer.error(setmeal == null ? "套餐不存在！" : "您已办理过优惠套餐！");
            }
            JSONObject order = new JSONObject(true);
            order.put("user_id", request.get("user_id"));
            order.put("setmeal_id", setmeal.getString("id"));
            order.put("setmeal_title", setmeal.getString("setmeal_title"));
            order.put("commission_amount", setmeal.getString("commission_amount"));
            order.put("label_period_validity", setmeal.getString("label_period_validity"));
            order.put("pay_price", request.get("pay_price"));
            order.put("is_pay", "0");
            order.put("order_time", now());
            return StubServer.ok("", "setmeal_order_id", store.insert("oil_setmeal_order", order).getString("id"));
        });
        server.on("YiDong.UpdateDepositRecord", request -> {
            JSONObject order = store.find("oil_setmeal_order", "id", request.get("setmeal_order_id"));
            if (order == null || !request.get("user_id").equals(order.getString("user_id"))) {
                return StubServer.error("套餐订单不存在");
            }
            if (!"1".equals(order.getString("is_pay"))) {
                java.time.LocalDate start = java.time.LocalDate.now();
                order.put("is_pay", "1");
                order.put("pay_way", request.get("pay_way"));
                order.put("pay_time", start.toString());
                order.put("start_time", start.toString());
                order.put("end_time", start.plusMonths(order.getIntValue("label_period_validity")).toString());
            }
            return StubServer.ok("支付成功");
        });
        server.on("YiDong.GetSetmealOrderList", request -> StubServer.ok("", "info", page(newestFirst(
                store.findAll("oil_setmeal_order", "user_id", request.get("user_id")).stream()
                        .filter(row -> "1".equals(row.getString("is_pay"))).collect(Collectors.toList())),
                request.get("pages"), request.get("maxperpage"))));
    }

    /** The fuel-card row of a user, found by id or account, made on first use. */
    private static synchronized JSONObject member(Store store, String userId, String account) {
        JSONObject user = userId != null ? store.find("user", "id", userId) : store.find("user", "user_account", account);
        String id = user != null ? user.getString("id") : userId != null ? userId : "account:" + account;
        JSONObject member = store.find("oil_member", "user_id", id);
        if (member == null) {
            member = new JSONObject(true);
            member.put("user_id", id);
            member.put("user_account", user != null ? user.getString("user_account") : account == null ? "" : account);
            for (String field : new String[]{"registered", "oil_card_sn", "pay_password", "pay_validation", "validation_code"}) {
                member.put(field, "");
            }
            JSONObject referrer = user == null ? null : store.find("user", "user_account", user.getString("referrer_mobile"));
            member.put("referrer_user_id", referrer == null ? "" : referrer.getString("id"));
            member.put("is_oil_card", "0");
            member.put("oil_card_amount", "0.00");
            member.put("integral", "0");
            member.put("user_commission", "0.00");
            member.put("creation_time", now());
            store.insert("oil_member", member);
        }
        return member;
    }

    /** The referrer's commission on a fan's payment, at the catalogue's rate. */
    private static void commission(Store store, JSONObject catalogue, JSONObject member, String paid, String remark) {
        if (member.getString("referrer_user_id").isEmpty()) {
            return;
        }
        JSONObject referrer = member(store, member.getString("referrer_user_id"), null);
        String amount = money(number(paid).multiply(catalogue.getBigDecimal("oilBonusRate")));
        add(referrer, "user_commission", amount);
        JSONObject row = new JSONObject(true);
        row.put("user_id", referrer.getString("user_id"));
        row.put("from_user_id", member.getString("user_id"));
        row.put("type", "1");
        row.put("amount", amount);
        row.put("remark", remark);
        row.put("operation_time", now());
        store.insert("oil_bonus", row);
    }

    /** Bonus rows as the lists show them: the fan's name and account, the amount, the time. */
    private static List<JSONObject> bonusRows(Store store, JSONObject member) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject bonus : store.findAll("oil_bonus", "user_id", member.getString("user_id"))) {
            JSONObject from = store.find("user", "id", bonus.getString("from_user_id"));
            JSONObject row = new JSONObject(true);
            row.putAll(bonus);
            row.put("portrait", from == null ? "" : from.getString("portrait"));
            row.put("real_name", from == null ? "" : from.getString("real_name"));
            row.put("user_account", from == null ? "" : from.getString("user_account"));
            row.put("user_mobile", row.getString("user_account"));
            row.put("title", "1".equals(bonus.getString("type")) ? "分红" : "提现");
            rows.add(row);
        }
        return rows;
    }

    private static void record(Store store, JSONObject member, String title, String type, String amount, String remark) {
        JSONObject row = new JSONObject(true);
        row.put("user_id", member.getString("user_id"));
        row.put("title", title);
        row.put("type", type);
        row.put("amount", amount);
        row.put("remark", remark);
        row.put("operation_time", now());
        store.insert("oil_record", row);
    }

    /** A catalogue product with its stock left and, for a user, how many that user bought. */
    private static JSONObject product(Store store, JSONObject product, String userId) {
        int sold = 0;
        int mine = 0;
        for (JSONObject order : store.findAll("oil_exchange", "integral_product_id", product.getString("id"))) {
            sold += order.getIntValue("order_number");
            mine += order.getString("user_id").equals(userId) ? order.getIntValue("order_number") : 0;
        }
        JSONObject row = new JSONObject(true);
        row.putAll(product);
        row.put("remaining_number", String.valueOf(product.getIntValue("total_lnventory") - sold));
        row.put("user_number", String.valueOf(mine));
        return row;
    }

    private static boolean activeSetmeal(Store store, String userId) {
        String today = java.time.LocalDate.now().toString();
        return store.findAll("oil_setmeal_order", "user_id", userId).stream()
                .anyMatch(row -> "1".equals(row.getString("is_pay")) && row.getString("end_time").compareTo(today) >= 0);
    }

    private static JSONArray stations(JSONObject catalogue, String cityId) {
        return new JSONArray(catalogue.getJSONArray("oilStations").stream()
                .filter(row -> cityId.equals(((JSONObject) row).getString("city_id"))).collect(Collectors.toList()));
    }

    private static JSONObject byId(JSONArray rows, String id) {
        for (Object row : rows) {
            if (((JSONObject) row).getString("id").equals(id)) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows) {
        List<JSONObject> sorted = new ArrayList<>(rows);
        java.util.Collections.reverse(sorted);
        return sorted;
    }

    private static void add(JSONObject row, String field, String amount) {
        BigDecimal sum = number(row.getString(field)).add(number(amount));
        row.put(field, "integral".equals(field) ? sum.stripTrailingZeros().toPlainString() : money(sum));
    }

    private static JSONObject data(String code, String msg) {
        JSONObject data = StubServer.ok(msg);
        data.put("code", code);
        return data;
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
