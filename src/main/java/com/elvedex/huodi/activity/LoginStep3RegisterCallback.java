/*
 * Handles the registration reply in login step three. A data.code of "0" shows a success dialog
 * whose confirm button receives the returned user_id through RegisterSuccessListener. Other codes
 * show the server's msg as an error. The loading dialog is closed on every path.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class LoginStep3RegisterCallback extends ResponseHandler {

    LoginStep3Activity activity;

    LoginStep3RegisterCallback(LoginStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);

        // A network failure shows a toast with the exception text before the dialog closes.
        Toast.makeText(activity.mContext, "注册失败，错误信息：" + e.getMessage(), Toast.LENGTH_SHORT).show();

        (activity.loading).dismiss();
    }

    @Override
    public void onSuccess(final String str) {
        super.onSuccess(str);

        // The raw reply is logged in full, before parsing, under the activity's tag.
        Log.d(activity.TAG, "str:" + str);

        JSONObject jsonObject;
        String code = ""; //状态码

        try {
            jsonObject = new JSONObject(str).getJSONObject("data");
            code = jsonObject.getString("code");

            if (code.equals("0")) {
                // user_id is read before the dialog is built, so a success reply without it goes
                // to the catch block and shows no dialog.
                final String userId = jsonObject.getString("user_id");

                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("注册成功！")
                        .setContentText("您的神洲货的会员注册完成，请登录！")
                        .setConfirmClickListener(new RegisterSuccessListener(this, userId))
                        .show();
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("注册失败，错误信息：")
                        .setContentText(jsonObject.getString("msg"))
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage());
        }

        (activity.loading).dismiss();
    }

}
