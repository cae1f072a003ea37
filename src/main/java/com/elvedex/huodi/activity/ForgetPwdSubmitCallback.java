/*
 * Reads the reply to the forgot-password reset request and tells the user the outcome in a dialog.
 * A code of "0" under the data object counts as success. Any other code shows the server's msg,
 * and unparsable JSON shows the parser's message. The loading dialog is closed on every path,
 * including a network failure.
 */
package com.elvedex.huodi.activity;

import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 忘记密码提交重置
 */
class ForgetPwdSubmitCallback extends ResponseHandler {

    ForgetPwdSubmitListener submitListener;

    ForgetPwdSubmitCallback(ForgetPwdSubmitListener listener) {
        this.submitListener = listener;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);

        // On a network failure the user sees a short toast with the exception text instead of a
        // dialog.
        Toast.makeText(submitListener.activity.mContext, "提交失败，错误信息：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        (submitListener.activity.loading).dismiss();
    }

    @Override
    public void onSuccess(String str) {
        super.onSuccess(str);

        JSONObject jsonObject;
        String code = ""; //状态码
        String msg = "", msgInfo = "";
        try {
            // Both reads throw JSONException if data is missing or not an object, or if code is
            // absent, which sends control to the catch below.
            jsonObject = new JSONObject(str).getJSONObject("data");
            code = jsonObject.getString("code");
            if (code.equals("0")) {
                new SweetAlertDialog(submitListener.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("提交成功！")
                        .setContentText("您的神洲货的会员密码重置完成，请登录！")
                        .show();

            } else {
                // msg is read only for non-zero codes, so a success reply does not need it.
                msg = jsonObject.getString("msg");
                new SweetAlertDialog(submitListener.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("提交失败，错误信息：")
                        .setContentText(msgInfo + msg)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            new SweetAlertDialog(submitListener.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提交失败，错误信息：")
                    .setContentText(msgInfo + e.getMessage())
                    .show();
        }

        (submitListener.activity.loading).dismiss();
    }

}
