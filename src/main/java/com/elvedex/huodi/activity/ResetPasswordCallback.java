/*
 * Handles the password-reset reply in login step three. A data.code of "0" shows a success dialog
 * whose confirm button runs ResetPasswordSuccessListener. Any other code shows the server's msg,
 * and unparsable JSON shows the parser's message. A network failure shows a toast instead, and the
 * loading dialog is closed in all cases.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class ResetPasswordCallback extends ResponseHandler {

    LoginStep3Activity activity;

    ResetPasswordCallback(LoginStep3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);

        Toast.makeText(activity.mContext, "提交失败，错误信息：" + e.getMessage(), Toast.LENGTH_SHORT).show();

        (activity.loading).dismiss();
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);

        JSONObject jsonObject;
        String code = ""; //状态码
        String msg = "", msgInfo = "";
        try {
            // Both reads throw JSONException if data is absent or not an object, or if code is
            // missing, which sends control to the catch.
            jsonObject = new JSONObject(str).getJSONObject("data");
            code = jsonObject.getString("code");
            if (code.equals("0")) {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE)
                        .setTitleText("登录密码重置成功！")
                        .setContentText("您的登录密码已重置完成，请重新登录！")
                        .setConfirmClickListener(new ResetPasswordSuccessListener(this))
                        .show();
            } else {
                // msg is needed only for failure codes. If it is missing there, the catch shows
                // the parser's message instead.
                msg = jsonObject.getString("msg");
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("提交失败，错误信息：")
                        .setContentText(msgInfo + msg)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提交失败，错误信息：")
                    .setContentText(msgInfo + e.getMessage())
                    .show();
        }

        (activity.loading).dismiss();
    }

}
