/*
 * Part of the stand-in server (see StubServer): the services that BaseActivity calls on every
 * screen. Reads: `message` (user_id, is_read "0"/"1"), `demand` (user_id, status), `user` (id and
 * the fields of User.GetUserInfo). Writes the account session (see AccountServices).
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

class BaseServices {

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
    }
}
