/*
 * Turns the reply to the new-user SMS code request into a toast. The loading dialog is closed on
 * success and on network failure.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 新用户发送验证码回调
 */
class NewUserSmsCallback extends ResponseHandler {

    LoginStepNewUserActivity activity;

    NewUserSmsCallback(LoginStepNewUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);

        (activity.loading).dismiss();
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);

        JSONObject jsonObject;
        String code;
        String msg;
        try {
            jsonObject = new JSONObject(str).getJSONObject("data");
            code = jsonObject.getString("code");
            // msg is read before the code is checked, so a reply lacking msg shows no toast, even
            // when code is "0".
            msg = jsonObject.getString("msg");
            // Code "0" gets a fixed sent notice, and codes "1" to "4" show the server's msg. Any
            // other code, for example "5", gets a generic failure notice.
            if (code.equals("0")) {
                Toast.makeText(activity.mContext, "新用户注册验证短信已发送！", Toast.LENGTH_SHORT).show();
            } else if (code.equals("1") || code.equals("2") || code.equals("3") || code.equals("4")) {
                Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.mContext, "未知的原因，短信发送失败！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        (activity.loading).dismiss();
    }
}
