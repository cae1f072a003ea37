/*
 * Part of the stand-in server (see StubServer): the account services (register, log in, SMS
 * codes, forgotten and reset login and pay passwords).
 * Tables kept here:
 * - `user`: id, user_account (mobile), user_password and pay_password (MD5 hex as the app sends
 *   them; "" when no pay password is set), real_name, role_state ("0" pending, "-1" refused,
 *   "1" passed), user_role ("0" none yet, "1" driver, "2" shipper, "3" company driver),
 *   audit_remark, user_sex, user_age, company_name, introduce, user_state ("1" certified),
 *   portrait, referrer_mobile, wallet_amount (wallet balance, "0.00"). `info(user)` is the row
 *   as User.GetUserInfo and the logins return it (without the passwords).
 * - `sms_code`: mobile, kind, code, time; one per mobile and kind, replaced by each new request,
 *   refused after CODE_MINUTES and removed once used. Codes are printed on the console.
 * - `session`: one row, user_id of the user that last logged in, registered or fetched its info:
 *   the service that the app sends without a user (Common.SendVerifyCodeForResetPassword) acts
 *   for that user.
 * Catalogue: appVersions (per platform: version_code, version_name, update_content, download_url
 * as a path on this server) for Common.GetAppVersion.
 */
package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Random;

class AccountServices {

    static final int CODE_MINUTES = 5;
    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        Store store = server.store;
        server.on("User.DetectionIsUser", request ->
                user(store, request.get("user_account")) != null ? StubServer.ok("已注册用户") : StubServer.error("新用户"));

        server.on("User.GetRegisterValidation", request -> {
            if (user(store, request.get("mobile")) != null) {
                return StubServer.error("该手机号已注册，请直接登录");
            }
            return sendCode(store, request.get("mobile"), "register");
        });
        server.on("User.DetectionRegisterValidation", request -> {
            JSONObject refused = checkCode(store, request.get("mobile"), "register", request.get("validation"), false);
            return refused != null ? refused : StubServer.ok("验证通过");
        });
        server.on("User.Register", request -> {
            String mobile = request.get("user_account");
            if (user(store, mobile) != null) {
                return StubServer.error("该手机号已注册，请直接登录");
            }
            JSONObject refused = checkCode(store, mobile, "register", request.get("validation"), true);
            if (refused != null) {
                return refused;
            }
            JSONObject user = new JSONObject(true);
            user.put("user_account", mobile);
            user.put("user_password", request.get("user_password"));
            user.put("pay_password", "");
            user.put("real_name", request.get("real_name"));
            user.put("role_state", "0");
            user.put("user_role", "0");
            user.put("audit_remark", "");
            user.put("user_sex", "0");
            user.put("user_age", "");
            user.put("company_name", "");
            user.put("introduce", "");
            user.put("user_state", "0");
            user.put("portrait", "");
            user.put("referrer_mobile", request.get("referrer_mobile"));
            user.put("wallet_amount", "0.00");
            store.insert("user", user);
            setSession(store, user);
            return StubServer.ok("注册成功", "user_id", user.getString("id"));
        });

        server.on("User.Login", request -> {
            JSONObject user = user(store, request.get("user_account"));
            if (user == null) {
                return reply("1", "用户不存在");
            }
            if (!user.getString("user_password").equalsIgnoreCase(request.get("user_password"))) {
                return reply("2", "登录密码错误");
            }
            setSession(store, user);
            return StubServer.ok("登录成功", "info", info(user));
        });
        server.on("User.GetSmsValidation", request -> {
            if (user(store, request.get("mobile")) == null) {
                return StubServer.error("用户不存在，请先注册");
            }
            return sendCode(store, request.get("mobile"), "login");
        });
        server.on("User.SmsLogin", request -> {
            JSONObject user = user(store, request.get("user_account"));
            if (user == null) {
                return StubServer.error("用户不存在，请先注册");
            }
            JSONObject refused = checkCode(store, request.get("user_account"), "login", request.get("validation"), true);
            if (refused != null) {
                return refused;
            }
            setSession(store, user);
            return StubServer.ok("登录成功", "info", info(user));
        });

        server.on("User.GetForgetValidation", request -> {
            if (user(store, request.get("mobile")) == null) {
                return StubServer.error("用户不存在，请先注册");
            }
            return sendCode(store, request.get("mobile"), "forget");
        });
        server.on("User.DetectionForgetValidation", request -> {
            JSONObject refused = checkCode(store, request.get("mobile"), "forget", request.get("validation"), false);
            return refused != null ? refused : StubServer.ok("验证通过");
        });
        server.on("User.ForgetPassword", request -> {
            JSONObject user = user(store, request.get("mobile"));
            if (user == null) {
                return StubServer.error("用户不存在，请先注册");
            }
            JSONObject refused = checkCode(store, request.get("mobile"), "forget", request.get("validation"), true);
            if (refused != null) {
                return refused;
            }
            user.put("user_password", request.get("new_password"));
            return StubServer.ok("密码重置成功");
        });

        // Settings' login password popup: a code sent to the session user, answered as
        // {"code":1,"message":...}; the new password comes back with user_id, MD5 new_password
        // and validation, as the pay password's does.
        server.on("Common.SendVerifyCodeForResetPassword", request -> sendSessionCode(store, "reset_password", "0"));
        server.on("User.ResetPassword", request -> resetPassword(store, request, "user_password", "reset_password"));
        server.on("User.GetPayPasswordValidation", request -> {
            JSONObject user = store.find("user", "id", request.get("user_id"));
            if (user == null) {
                return StubServer.error("用户不存在");
            }
            return sendCode(store, user.getString("user_account"), "pay");
        });
        server.on("User.ResetPayPassword", request -> resetPassword(store, request, "pay_password", "pay"));
        server.on("User.ValidationPayPassWord", request -> {
            JSONObject user = store.find("user", "id", request.get("user_id"));
            if (user == null || user.getString("pay_password").isEmpty()) {
                return reply("1", "尚未设置支付密码，请先设置");
            }
            if (!user.getString("pay_password").equalsIgnoreCase(request.get("pay_password"))) {
                return reply("2", "支付密码错误");
            }
            return StubServer.ok("支付密码正确");
        });

        server.on("Common.GetAppVersion", request -> {
            JSONObject version = server.catalogue.getJSONObject("appVersions").getJSONObject(request.get("platform"));
            if (version == null) {
                return StubServer.error("没有该平台的版本");
            }
            JSONObject info = new JSONObject(true);
            info.putAll(version);
            info.put("download_url", server.url() + version.getString("download_url"));
            return StubServer.ok("", "info", info);
        });
    }

    /** The user whose account (mobile) is given, or null. */
    static JSONObject user(Store store, String mobile) {
        return mobile.isEmpty() ? null : store.find("user", "user_account", mobile);
    }

    /** The user row as User.GetUserInfo and the logins give it: without the passwords. */
    static JSONObject info(JSONObject user) {
        JSONObject info = new JSONObject(true);
        info.putAll(user);
        info.remove("user_password");
        info.remove("pay_password");
        return info;
    }

    static void setSession(Store store, JSONObject user) {
        synchronized (store) {
            store.table("session").clear();
            JSONObject row = new JSONObject();
            row.put("user_id", user.getString("id"));
            store.table("session").add(row);
        }
    }

    private static JSONObject sessionUser(Store store) {
        List<JSONObject> session = store.table("session");
        return session.isEmpty() ? null : store.find("user", "id", session.get(0).getString("user_id"));
    }

    private static JSONObject reply(String code, String msg) {
        JSONObject data = StubServer.error(msg);
        data.put("code", code);
        return data;
    }

    private static JSONObject sendCode(Store store, String mobile, String kind) {
        if (mobile.isEmpty()) {
            return StubServer.error("请填写手机号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        synchronized (store) {
            store.table("sms_code").removeIf(row -> mobile.equals(row.getString("mobile")) && kind.equals(row.getString("kind")));
            JSONObject row = new JSONObject();
            row.put("mobile", mobile);
            row.put("kind", kind);
            row.put("code", code);
            row.put("time", System.currentTimeMillis());
            store.table("sms_code").add(row);
        }
        System.out.println("[SMS] " + mobile + " (" + kind + "): " + code);
        return StubServer.ok("验证短信已发送");
    }

    /** Null when the code is the one last sent to the mobile for this kind and still fresh; else the refusal. */
    private static JSONObject checkCode(Store store, String mobile, String kind, String code, boolean use) {
        synchronized (store) {
            for (JSONObject row : store.table("sms_code")) {
                if (mobile.equals(row.getString("mobile")) && kind.equals(row.getString("kind"))) {
                    if (System.currentTimeMillis() - row.getLongValue("time") > CODE_MINUTES * 60000L) {
                        return reply("3", "验证码已过期，请重新获取");
                    }
                    if (!row.getString("code").equals(code)) {
                        return reply("1", "验证码错误");
                    }
                    if (use) {
                        store.table("sms_code").remove(row);
                    }
                    return null;
                }
            }
        }
        return reply("2", "该手机号未获取验证码");
    }

    private static JSONObject sendSessionCode(Store store, String kind, String refusedCode) {
        JSONObject user = sessionUser(store);
        if (user == null) {
            return popupReply(refusedCode, "当前登录用户无效，请重新登录");
        }
        JSONObject sent = sendCode(store, user.getString("user_account"), kind);
        return popupReply("0".equals(sent.getString("code")) ? "1" : refusedCode, sent.getString("msg"));
    }

    private static JSONObject resetPassword(Store store, StubServer.Request request, String field, String kind) throws Exception {
        JSONObject user = store.find("user", "id", request.get("user_id"));
        if (user == null) {
            return StubServer.error("用户不存在");
        }
        JSONObject refused = checkCode(store, user.getString("user_account"), kind, request.get("validation"), true);
        if (refused != null) {
            return refused;
        }
        user.put(field, request.get("new_password"));
        return StubServer.ok("修改成功");
    }

    /** The popups read "code" (1 done) and "message" at the top of the reply. */
    private static JSONObject popupReply(String code, String message) {
        JSONObject reply = new JSONObject(true);
        reply.put("ret", 200);
        reply.put("code", Integer.parseInt(code));
        reply.put("message", message);
        return reply;
    }
}
