/*
 * Caches the logged-in user's profile from a user-info reply. On code "0" the "info" object is
 * kept on the activity as jsonUserInfo and written to preferences. It is stored both whole and as
 * separate id, account, real name, role state and role entries. Failures and other codes change
 * nothing.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class UserInfoCallback extends ResponseHandler {
    final BaseActivity activity;

    UserInfoCallback(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    public void onFailure(Request call, IOException iOException) {
        super.onFailure(call, iOException);
    }

    public void onSuccess(String str) {
        super.onSuccess(str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            jSONObject = jSONObject.getJSONObject("data");
            String string = jSONObject.getString("code");
            jSONObject.getString("msg");
            if (string.equals("0")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("info");
                this.activity.jsonUserInfo = jSONObject2;
                // firstTimeUse is set true before the writes and false only at the end. If a
                // missing key throws midway, the flag stays true and the later keys are not
                // stored.
                PreferencesUtil.setPrefBoolean(this.activity.mContext, "firstTimeUse", true);
                PreferencesUtil.setPrefString(this.activity.mContext, "isUpdateUserInfo", "1");
                PreferencesUtil.setPrefString(this.activity.mContext, "login_user_info", jSONObject2.toString());
                PreferencesUtil.setPrefString(this.activity.mContext, "user_id", jSONObject2.getString("id"));
                PreferencesUtil.setPrefString(this.activity.mContext, "user_name", jSONObject2.getString("user_account"));
                PreferencesUtil.setPrefString(this.activity.mContext, "user_real_name", jSONObject2.getString("real_name"));
                PreferencesUtil.setPrefString(this.activity.mContext, "role_state", jSONObject2.getString("role_state"));
                PreferencesUtil.setPrefString(this.activity.mContext, "user_role", jSONObject2.getString("user_role"));
                // audit_remark is reset to an empty string on every successful load.
                PreferencesUtil.setPrefString(this.activity.mContext, "audit_remark", "");
                PreferencesUtil.setPrefBoolean(this.activity.mContext, "firstTimeUse", false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
