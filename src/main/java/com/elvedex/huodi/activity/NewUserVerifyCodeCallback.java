/*
 * Handles the server reply to checking a new user's SMS code. On code 0 it sets result 10010 on
 * the activity and opens LoginStep3Activity for a result with request code 100, handing over the
 * mobile number, the SMS code given at construction and the isResetPwd flag. Codes 1 to 3 and any
 * other code each show an error dialog.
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

class NewUserVerifyCodeCallback extends ResponseHandler {
    final LoginStepNewUserActivity activity;
    /**
     * Fixed when the callback is created, so later changes on the activity cannot alter the code
     * passed on.
     */
    final String smsCode;

    NewUserVerifyCodeCallback(LoginStepNewUserActivity activity, String smsCode) {
        this.activity = activity;
        this.smsCode = smsCode;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        // Network failure only runs the base handler; no dialog or loading state is touched here.
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);

        try {
            JSONObject jObject = new JSONObject(response).getJSONObject("data");
            String code = jObject.getString("code");
            String msg = jObject.getString("msg");

            if (code.equals("0")) {
                // The result is set before the next screen opens, and this activity is not
                // finished, so it stays beneath LoginStep3Activity with that result ready for when
                // it closes.
                activity.setResult(10010);

                Intent intent = new Intent();
                intent.putExtra("user_account", activity.mobile);
                intent.putExtra("sms_code", smsCode);
                intent.putExtra("is_reset_pwd", activity.isResetPwd);
                intent.setClass(activity.mContext, LoginStep3Activity.class);

                activity.startActivityForResult(intent, 100);
            } else if (code.equals("1")) {
                // Code 1 means a wrong code, code 2 means the number is not the one the SMS went
                // to, and code 3 means the code has expired.
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("验证码错误！")
                        .show();
            } else if (code.equals("2")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("手机号码不是接收短信号码！")
                        .show();
            } else if (code.equals("3")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("验证码已过期！")
                        .show();
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("未知的错误！")
                        .show();
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
            // Parse errors are only logged under the activity's TAG; the user sees no dialog.
            Log.e(activity.TAG, ex.getMessage().toString());
        }
    }
}
