/*
 * Processes the server's answer to a new user's SMS code check. A code 0 answer stores result
 * 10010 on the activity and starts LoginStep3Activity for a result under request code 100, passing
 * along the mobile number, the SMS code supplied to the constructor and isResetPwd. Codes 1, 2 and
 * 3 and any unrecognised code each raise an error dialog.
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

class NewUserVerifyCodeListener extends ResponseHandler {
    final LoginStepNewUserActivity activity;
    /**
     * Captured at construction, so the code handed to the next step cannot change afterwards.
     */
    final String smsCode;

    NewUserVerifyCodeListener(LoginStepNewUserActivity activity, String smsCode) {
        this.activity = activity;
        this.smsCode = smsCode;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        // A network failure goes only to the base handler; nothing on the activity changes.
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
                // The activity keeps running under LoginStep3Activity, with result 10010 already
                // in place before that screen starts.
                activity.setResult(10010);

                Intent intent = new Intent();
                intent.putExtra("user_account", activity.mobile);
                intent.putExtra("sms_code", smsCode);
                intent.putExtra("is_reset_pwd", activity.isResetPwd);
                intent.setClass(activity.mContext, LoginStep3Activity.class);

                activity.startActivityForResult(intent, 100);
            } else if (code.equals("1")) {
                // Errors map as: 1 wrong code, 2 number differs from the one that received the
                // SMS, 3 code expired, anything else unknown.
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
            // An unparseable answer is only logged with the activity's TAG and shows nothing to
            // the user.
            Log.e(activity.TAG, ex.getMessage().toString());
        }
    }
}
