/*
 * Part of the stand-in server (see StubServer): the driver's side: open demands to grab and
 * offers on them, the driver's orders and their status changes, arrival pictures, rating the
 * shipper, the shipper's info, car types and following a shipper.
 * Tables kept here:
 *  - focus_shipper: user_id (driver), focus_id (shipper's user id).
 * Reads and writes: bid (OrderServices' fields: demand_id, car_owner_user_id, amount, vehicle_id,
 * leave_word, state "0", submit_time; one per driver and demand); order (OrderServices: a paid
 * order of the driver goes "2" loaded with loading_time, "3" delivered with delivery_time, and
 * "6"/"7" once the driver rates the shipper with shipper_score and shipper_evaluation;
 * arrival_goods_pictures gets each uploaded address).
 * Reads: demand (ShipperServices; listed to drivers while status "1"), user (the shipper's
 * user_account, real_name, portrait, area), cert_car_owner (WalletServices: the driver's
 * vehicle; only a driver with one may offer) and the catalogue's vehicleClasses.
 * A driver's money is the demand's price plus its tip.
 */
package stubserver;

import static stubserver.StubServer.*;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class DriverServices {

    /** The fields that the order list and detail read from every row. */
    private static final String[] ORDER_FIELDS = {"order_sn", "vehicle_id", "order_time", "order_amount", "preferential_amount",
            "wallet_money", "coupons_id", "insurance_id", "insurance_price", "pay_way", "real_pay_amount", "order_remark",
            "third_party_id", "abnormal_instructions", "goods_name", "goods_weight", "goods_volume", "remark", "add_time"};

    static void register(StubServer server) {
        Store store = server.store;
        JSONObject catalogue = server.catalogue;

        server.on("SupplyGoods.GetSupplyGoods", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject demand : store.findAll("demand", "status", "1")) {
                if ((r.get("city_id").isEmpty() || r.get("city_id").equals(demand.getString("city_id")))
                        && (r.get("vehicle_class_id").isEmpty() || r.get("vehicle_class_id").equals(demand.getString("car_type_id")))
                        && onDay(demand.getString("deliver_time"), r.get("time_conditions"))
                        && within(demand.getString("deliver_time"), r.get("start_reservation_time"), r.get("end_reservation_time"))) {
                    JSONObject row = (JSONObject) demand.clone();
                    row.put("is_offer", bid(store, demand.getString("id"), r.get("car_owner_user_id")) == null ? "0" : "1");
                    row.put("driver_money", driverMoney(demand));
                    rows.add(0, row);
                }
            }
            if (r.get("comprehensive_conditions").equals("1")) {
                rows.sort(Comparator.comparing((JSONObject row) -> number(row.getString("driver_money"))).reversed());
            } else if (r.get("comprehensive_conditions").equals("2")) {
                rows.sort(Comparator.comparing((JSONObject row) -> number(row.getString("distance"))));
            }
            JSONArray carTypes = new JSONArray();
            for (Object item : catalogue.getJSONArray("vehicleClasses")) {
                JSONObject carType = new JSONObject(true);
                carType.put("car_type", ((JSONObject) item).getString("car_type"));
                carType.put("vehicle_class_id", ((JSONObject) item).getString("id"));
                carTypes.add(carType);
            }
            return StubServer.ok("", "info", page(rows, r.get("pages"), r.get("maxperpage")), "vehicle_type", carTypes);
        });

        server.on("SupplyGoods.GetSupplyGoodsDetails", r -> {
            JSONObject demand = store.find("demand", "id", r.get("demand_id"));
            if (demand == null) {
                return StubServer.error("货源不存在");
            }
            JSONObject detail = (JSONObject) demand.clone();
            detail.put("driver_money", driverMoney(demand));
            JSONObject user = store.find("user", "id", demand.getString("user_id"));
            JSONObject shipper = new JSONObject(true);
            shipper.put("user_id", demand.getString("user_id"));
            for (String key : new String[]{"real_name", "user_account", "portrait"}) {
                shipper.put(key, user == null ? "" : text(user.getString(key)));
            }
            shipper.put("is_focus", focus(store, r.get("user_id"), demand.getString("user_id")) == null ? "0" : "1");
            JSONObject cert = store.find("cert_car_owner", "user_id", r.get("user_id"));
            JSONObject vehicle = new JSONObject(true);
            vehicle.put("vehicle_id", cert == null ? "" : cert.getString("id"));
            vehicle.put("car_type", cert == null ? "" : carType(catalogue, cert.getString("vehicle_class_id")));
            for (String key : new String[]{"license_plate", "vehicle_length", "vehicle_load"}) {
                vehicle.put(key, cert == null ? "" : text(cert.getString(key)));
            }
            JSONArray bidding = new JSONArray();
            for (JSONObject bid : store.findAll("bid", "demand_id", demand.getString("id"))) {
                JSONObject driver = store.find("user", "id", bid.getString("car_owner_user_id"));
                if (!"2".equals(bid.getString("state")) && driver != null) {
                    bidding.add(new JSONObject(true).fluentPut("portrait", text(driver.getString("portrait")))
                            .fluentPut("real_name", text(driver.getString("real_name"))));
                }
            }
            JSONObject mine = bid(store, demand.getString("id"), r.get("user_id"));
            JSONObject info = new JSONObject(true);
            info.put("detail", detail);
            info.put("shipper", shipper);
            info.put("vehicleinfo", vehicle);
            info.put("bidding", bidding);
            info.put("my_offer", mine == null ? "暂未报价" : mine.getString("amount"));
            return StubServer.ok("", "info", info);
        });

        server.on("SupplyGoods.Offer", r -> {
            String driverId = r.get("car_owner_user_id");
            JSONObject cert = store.find("cert_car_owner", "user_id", driverId);
            JSONObject demand = store.find("demand", "id", r.get("demand_id"));
            if (cert == null || store.find("user", "id", driverId) == null) {
                return code("4", "请先完成车主认证");
            }
            if (demand == null || !"1".equals(demand.getString("status"))) {
                return code("3", "该货源已不能抢单");
            }
            if (bid(store, demand.getString("id"), driverId) != null) {
                return code("2", "您已经抢过此单");
            }
            String amount = r.params.containsKey("amount") ? r.get("amount").trim() : driverMoney(demand);
            if (number(amount).signum() <= 0) {
                return code("5", "请填写报价金额");
            }
            JSONObject bid = new JSONObject(true);
            bid.put("demand_id", demand.getString("id"));
            bid.put("car_owner_user_id", driverId);
            bid.put("amount", amount);
            bid.put("vehicle_id", r.get("vehicle_id").isEmpty() ? cert.getString("id") : r.get("vehicle_id"));
            bid.put("leave_word", r.get("leave_word"));
            bid.put("state", "0");
            bid.put("submit_time", now());
            store.insert("bid", bid);
            return StubServer.ok("抢单成功");
        });

        server.on("CarOwner.GetCarOwnerOrders", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject order : store.findAll("order", "car_owner_user_id", r.get("car_owner_user_id"))) {
                int state = Integer.parseInt(order.getString("order_state"));
                boolean listed = "1".equals(order.getString("pay_state")) && (r.get("order_state").equals("1") ? state >= 0 && state < 4
                        : r.get("order_state").equals("2") ? state >= 4 : state < 0);
                if (listed) {
                    rows.add(0, orderView(store, order));
                }
            }
            return StubServer.ok("", "info", page(rows, r.get("pages"), r.get("maxperpage")));
        });
        server.on("CarOwner.Order_details", r -> {
            JSONObject order = driverOrder(store, r.get("car_owner_user_id"), r.get("order_id"));
            return order == null ? StubServer.error("订单不存在") : StubServer.ok("", "info", orderView(store, order));
        });
        server.on("CarOwner.ChangeOrderStatus", r -> {
            JSONObject order = driverOrder(store, r.get("car_owner_user_id"), r.get("order_id"));
            if (order == null) {
                return StubServer.error("订单不存在");
            }
            String state = order.getString("order_state");
            if (r.get("order_state").equals("2") && (state.equals("0") || state.equals("1"))) {
                order.put("order_state", "2");
                order.put("loading_time", now());
                return StubServer.ok("确认装车成功");
            }
            if (r.get("order_state").equals("3") && state.equals("2")) {
                order.put("order_state", "3");
                order.put("delivery_time", now());
                return StubServer.ok("确认送达成功");
            }
            return StubServer.error("订单当前状态不能进行此操作");
        });
        server.on("CarOwner.ArrivalGoodsUploadPictures", r -> {
            JSONObject order = driverOrder(store, r.get("car_owner_user_id"), r.get("order_id"));
            if (order == null || !r.files.containsKey("arrival_goods_pictures")) {
                return StubServer.error("请选择要上传的图片");
            }
            int state = Integer.parseInt(order.getString("order_state"));
            if (state < 0 || state > 3) {
                return StubServer.error("此阶段已不需要上传装车凭证");
            }
            JSONArray pictures = order.getJSONArray("arrival_goods_pictures");
            if (pictures == null) {
                pictures = new JSONArray();
                order.put("arrival_goods_pictures", pictures);
            }
            pictures.add(r.files.get("arrival_goods_pictures"));
            return StubServer.ok("上传成功", "info", List.of(r.files.get("arrival_goods_pictures")));
        });
        server.on("CarOwner.EvaluationShipper", r -> {
            JSONObject order = driverOrder(store, r.get("car_owner_user_id"), r.get("order_id"));
            BigDecimal score = number(r.get("score"));
            if (order == null || !order.getString("shipper_user_id").equals(r.get("shipper_user_id"))
                    || !(order.getString("order_state").equals("4") || order.getString("order_state").equals("5"))) {
                return StubServer.error("该订单不能评价");
            }
            if (score.signum() <= 0 || score.compareTo(BigDecimal.valueOf(5)) > 0) {
                return StubServer.error("请选择评分");
            }
            order.put("shipper_score", score.setScale(1, RoundingMode.HALF_UP).toPlainString());
            order.put("shipper_evaluation", r.get("evaluation"));
            order.put("order_state", order.getString("order_state").equals("4") ? "6" : "7");
            return StubServer.ok("评价成功");
        });

        server.on("Shipper.GetShipperInfo", r -> {
            JSONObject user = store.find("user", "id", r.get("shipper_user_id"));
            if (user == null) {
                return StubServer.error("货主不存在");
            }
            JSONObject info = new JSONObject(true);
            info.put("id", user.getString("id"));
            for (String key : new String[]{"user_account", "real_name", "portrait", "area"}) {
                info.put(key, text(user.getString(key)));
            }
            info.put("score", shipperScore(store, user.getString("id")));
            return StubServer.ok("", "info", info);
        });
        server.on("Query.GetAllVehicleClass", r -> {
            JSONArray classes = new JSONArray();
            for (Object item : catalogue.getJSONArray("vehicleClasses")) {
                JSONObject row = (JSONObject) ((JSONObject) item).clone();
                row.put("icon", text(row.getString("icon")));
                classes.add(row);
            }
            return StubServer.ok("", "info", classes);
        });
        server.on("UserCenter.AddFocus", r -> {
            if (store.find("user", "id", r.get("focus_id")) == null) {
                return StubServer.error("货主不存在");
            }
            if (focus(store, r.get("user_id"), r.get("focus_id")) == null) {
                store.insert("focus_shipper", new JSONObject(true).fluentPut("user_id", r.get("user_id")).fluentPut("focus_id", r.get("focus_id")));
            }
            return StubServer.ok("关注成功");
        });
        server.on("UserCenter.CancelFocusShipper", r -> {
            JSONObject row = focus(store, r.get("user_id"), r.get("focus_id"));
            if (row == null) {
                return StubServer.error("未关注该货主");
            }
            store.table("focus_shipper").remove(row);
            return StubServer.ok("取消关注成功");
        });
    }

    /** An order as the driver's list and detail read it: its demand, the order, and the shipper. */
    private static JSONObject orderView(Store store, JSONObject order) {
        JSONObject demand = store.find("demand", "id", order.getString("demand_id"));
        JSONObject shipper = store.find("user", "id", order.getString("shipper_user_id"));
        JSONObject view = new JSONObject(true);
        view.putAll(demand);
        view.putAll(order);
        for (String key : ORDER_FIELDS) {
            view.put(key, text(view.getString(key)));
        }
        for (String key : new String[]{"real_name", "user_account", "portrait", "area"}) {
            view.put(key, shipper == null ? "" : text(shipper.getString(key)));
        }
        view.put("score", shipperScore(store, order.getString("shipper_user_id")));
        view.put("start_city_id", demand.getString("city_id"));
        view.put("end_city_id", demand.getString("city_id"));
        view.put("car_type_name", demand.getString("car_type"));
        view.put("driver_money", driverMoney(demand));
        JSONArray pictures = order.getJSONArray("arrival_goods_pictures");
        view.put("arrival_goods_pictures", pictures == null || pictures.isEmpty() ? "" : pictures);
        return view;
    }

    /** The average of the drivers' ratings of the shipper. */
    private static String shipperScore(Store store, String shipperId) {
        BigDecimal total = BigDecimal.ZERO;
        int rated = 0;
        for (JSONObject order : store.findAll("order", "shipper_user_id", shipperId)) {
            if (order.getString("shipper_score") != null) {
                total = total.add(number(order.getString("shipper_score")));
                rated++;
            }
        }
        return rated == 0 ? "0.0" : total.divide(BigDecimal.valueOf(rated), 1, RoundingMode.HALF_UP).toPlainString();
    }

    private static String driverMoney(JSONObject demand) {
        return number(demand.getString("price")).add(number(demand.getString("tip"))).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** time_conditions: "" any day, "1" today, "2" tomorrow, "3" the day after or later. */
    private static boolean onDay(String deliverTime, String condition) {
        if (condition.isEmpty()) {
            return true;
        }
        LocalDate day = Instant.ofEpochSecond(number(deliverTime).longValue()).atZone(ZoneId.systemDefault()).toLocalDate();
        long days = ChronoUnit.DAYS.between(LocalDate.now(), day);
        return condition.equals("3") ? days >= 2 : days == Long.parseLong(condition) - 1;
    }

    private static boolean within(String deliverTime, String start, String end) {
        BigDecimal time = number(deliverTime);
        return (start.isEmpty() || time.compareTo(number(start)) >= 0) && (end.isEmpty() || time.compareTo(number(end)) <= 0);
    }

    private static String carType(JSONObject catalogue, String vehicleClassId) {
        for (Object item : catalogue.getJSONArray("vehicleClasses")) {
            if (((JSONObject) item).getString("id").equals(vehicleClassId)) {
                return ((JSONObject) item).getString("car_type");
            }
        }
        return "";
    }

    /** The driver's offer on the demand that the shipper has not turned down. */
    private static JSONObject bid(Store store, String demandId, String driverId) {
        for (JSONObject bid : store.findAll("bid", "demand_id", demandId)) {
            if (bid.getString("car_owner_user_id").equals(driverId) && !"2".equals(bid.getString("state"))) {
                return bid;
            }
        }
        return null;
    }

    private static JSONObject focus(Store store, String userId, String shipperId) {
        for (JSONObject row : store.findAll("focus_shipper", "user_id", userId)) {
            if (row.getString("focus_id").equals(shipperId)) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject driverOrder(Store store, String driverId, String orderId) {
        JSONObject order = store.find("order", "id", orderId);
        return order == null || !driverId.equals(order.getString("car_owner_user_id")) || !"1".equals(order.getString("pay_state")) ? null : order;
    }
}
