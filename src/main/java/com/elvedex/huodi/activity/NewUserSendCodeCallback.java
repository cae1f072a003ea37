/*
 * Handles the server reply to a request to send an SMS verification code during new-user login,
 * showing a toast for the outcome. The activity's loading dialog is dismissed both on network
 * failure and after any reply.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class NewUserSendCodeCallback extends ResponseHandler {
    final LoginStepNewUserActivity activity;

    NewUserSendCodeCallback(LoginStepNewUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // After the base handler's onFailure, a network failure only closes the loading dialog; no
        // toast is shown.
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);

        try {
            JSONObject jObject = new JSONObject(response).getJSONObject("data");
            String code = jObject.getString("code");
            // Both code and msg are read before branching, so a reply lacking msg throws
            // JSONException and shows no toast, even when code is 0.
            String msg = jObject.getString("msg");

            if (code.equals("0")) {
                Toast.makeText(activity.mContext, "验证短信已发送！", Toast.LENGTH_SHORT).show();
            } else if (code.equals("1") || code.equals("2") || code.equals("3") || code.equals("4")) {
                Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(activity.mContext, "未知的原因，短信发送失败！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        // Sits outside the try, so the loading dialog closes even when the reply fails to parse.
        activity.loading.dismiss();
    }
}
