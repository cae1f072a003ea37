/*
 * Part of the stand-in server (see StubServer): the services that BaseActivity calls on every
 * screen. Reads: `message` (user_id, is_read "0"/"1"), `demand` (user_id, status), `user` (id and
 * the fields of User.GetUserInfo). Writes the account session (see AccountServices).
 * Message screens: keep `message` (user_id, type_id, title, content, send_time in seconds, sender,
 * is_read); types from the catalogue's messageTypes. Other parts add messages with addMessage.
 * Demand waiting screen: writes `demand` status ("-2" cancelled) and tip (beside total_amount; the order charges both),
 * `bid` state ("2" not chosen once the demand is cancelled).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaseServices {

    static void register(StubServer server) {
        Store store = server.store;
        server.on("SystemMessage.GetUnreadMessageQuantity", request ->
                StubServer.ok("", "info", String.valueOf(store.findAll("message", "user_id", request.get("user_id"))
                        .stream().filter(row -> "0".equals(row.getString("is_read"))).count())));
        server.on("SupplyGoods.GetLastUndoneDemandId", request -> {
            List<JSONObject> demands = store.findAll("demand", "user_id", request.get("user_id"));
            if (demands.isEmpty()) {
                return StubServer.error("没有需求");
            }
            JSONObject last = demands.get(demands.size() - 1);
            JSONObject info = new JSONObject();
            info.put("id", last.getString("id"));
            info.put("status", last.getString("status"));
            return StubServer.ok("", "info", info);
        });
        server.on("User.GetUserInfo", request -> {
            JSONObject user = store.find("user", "id", request.get("user_id"));
            if (user == null) {
                return StubServer.error("用户不存在");
            }
            AccountServices.setSession(store, user);
            return StubServer.ok("", "info", AccountServices.info(user));
        });

        // ---- message screens (MessageTypeActivity, MessageActivity, MessageDetailActivity) ----
        server.on("SystemMessage.GetMessageTypeList", request -> {
            JSONArray info = new JSONArray();
            for (Object item : server.catalogue.getJSONArray("messageTypes")) {
                JSONObject type = (JSONObject) item;
                List<JSONObject> rows = messages(store, request.get("user_id"), type.getString("id"));
                JSONObject last = rows.isEmpty() ? new JSONObject() : rows.get(0);
                JSONObject row = new JSONObject();
                row.put("id", type.getString("id"));
                row.put("type_name", type.getString("type_name"));
                row.put("send_time", last.getString("send_time") == null ? "" : last.getString("send_time"));
                row.put("title", last.getString("title") == null ? "" : last.getString("title"));
                row.put("content", last.getString("content") == null ? "" : last.getString("content"));
                row.put("is_unread", String.valueOf(rows.stream().filter(m -> "0".equals(m.getString("is_read"))).count()));
                info.add(row);
            }
            return StubServer.ok("", "info", info);
        });
        server.on("SystemMessage.GetMessageList", request -> {
            List<JSONObject> rows = messages(store, request.get("user_id"), request.get("type_id"));
            int size = Integer.parseInt(request.get("maxperpage"));
            int from = Math.min(rows.size(), (Integer.parseInt(request.get("pages")) - 1) * size);
            JSONArray info = new JSONArray();
            for (JSONObject message : rows.subList(from, Math.min(rows.size(), from + size))) {
                JSONObject row = new JSONObject();
                for (String key : new String[]{"id", "title", "content", "send_time", "sender"}) {
                    row.put(key, message.getString(key));
                }
                row.put("status", message.getString("is_read"));
                row.put("receiver", message.getString("user_id"));
                info.add(row);
            }
            return StubServer.ok("", "info", info);
        });
        server.on("SystemMessage.GetMessageDetail", request -> {
            JSONObject message = store.find("message", "id", request.get("message_id"));
            if (message == null || !message.getString("user_id").equals(request.get("user_id"))) {
                return StubServer.error("消息不存在");
            }
            message.put("is_read", "1");
            return StubServer.ok("", "info", message);
        });

        // ---- demand waiting screen (DemandWaitActivity) ----
        server.on("SupplyGoods.GetOfferQuantity", request -> {
            JSONObject demand = ownDemand(store, request);
            if (demand == null) {
                return StubServer.error("需求不存在");
            }
            boolean closed = demand.getString("status").startsWith("-");
            return StubServer.ok("", "info", closed ? "-1" : String.valueOf(store.findAll("bid", "demand_id", demand.getString("id")).size()));
        });
        server.on("SupplyGoods.AddTip", request -> {
            JSONObject demand = ownDemand(store, request);
            if (demand == null || Float.parseFloat(demand.getString("tip") == null || demand.getString("tip").isEmpty() ? "0" : demand.getString("tip")) > 0) {
                return StubServer.error("已经添加过小费");
            }
            demand.put("tip", request.get("tip"));
            return StubServer.ok("添加成功");
        });
        server.on("SupplyGoods.CancelDemand", request -> {
            JSONObject demand = ownDemand(store, request);
            if (demand == null) {
                return StubServer.error("需求不存在");
            }
            demand.put("status", "-2");
            for (JSONObject bid : store.findAll("bid", "demand_id", demand.getString("id"))) {
                bid.put("state", "2");
            }
            return StubServer.ok("取消成功");
        });
    }

    /** Adds a message for a user; typeId "1" 消息通知, "2" 订单助手 (catalogue messageTypes). */
    public static JSONObject addMessage(Store store, String userId, String typeId, String title, String content) {
        JSONObject message = new JSONObject();
        message.put("user_id", userId);
        message.put("type_id", typeId);
        message.put("title", title);
        message.put("content", content);
        message.put("send_time", String.valueOf(System.currentTimeMillis() / 1000));
        message.put("sender", "系统");
        message.put("is_read", "0");
        return store.insert("message", message);
    }

    /** A user's messages of one type, newest first. */
    private static List<JSONObject> messages(Store store, String userId, String typeId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject message : store.findAll("message", "user_id", userId)) {
            if (typeId.equals(message.getString("type_id"))) {
                rows.add(message);
            }
        }
        Collections.reverse(rows);
        return rows;
    }

    private static JSONObject ownDemand(Store store, StubServer.Request request) {
        JSONObject demand = store.find("demand", "id", request.get("demand_id"));
        return demand != null && request.get("user_id").equals(demand.getString("user_id")) ? demand : null;
    }
}
