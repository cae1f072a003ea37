/*
 * Handles the server reply to an existing user's password login. A code 0 reply stores the
 * returned user info in preferences, sets result 10010, opens MainActivity and finishes the login
 * screen. Codes 1 to 3 show dialogs for an unknown user, a wrong password and a disabled account.
 * Every handled outcome, including network failure and unparseable replies, re-enables the login
 * button and dismisses the loading dialog.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class OldUserLoginCallback extends ResponseHandler {
    final LoginStepOldUserActivity activity;

    OldUserLoginCallback(LoginStepOldUserActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // Re-enabling the button lets the user try again after a network error.
        activity.loginButton.setEnabled(true);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);

        try {
            JSONObject jObject = new JSONObject(response).getJSONObject("data");
            String code = jObject.getString("code");
            String msg = jObject.getString("msg");

            if (code.equals("0")) {
                // info must be an object holding id; its whole JSON text is stored, keyed by that
                // id.
                JSONObject jUser = jObject.getJSONObject("info");
                //重置用户偏好信息
                activity.resetPreferenceUserInfo(jUser.getString("id"), jUser.toString());
                activity.setResult(10010);

                Intent intent = new Intent();
                intent.setClass(activity.mContext, MainActivity.class);

                activity.startActivity(intent);
                // finish removes the login screen from the back stack, so Back from MainActivity
                // does not return to it.
                activity.finish();
            } else if (code.equals("1")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("用户不存在！")
                        .show();
            } else if (code.equals("2")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("登录密码错误！")
                        .show();
            } else if (code.equals("3")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("账号已被禁用！")
                        .show();
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("未知的错误！")
                        .show();
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            Log.e(activity.TAG, ex.getMessage().toString());
        }
        // Runs after the try, so this cleanup also happens after finish on success and after a
        // parse error.
        activity.loginButton.setEnabled(true);
        activity.loading.dismiss();
    }
}
