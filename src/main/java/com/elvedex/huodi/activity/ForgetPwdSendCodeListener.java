/*
 * Handles the send-code tap on the forgot-password screen: it shows the loading dialog, checks
 * that a phone number was typed, and posts a code request. ForgetPwdSendCodeCallback closes the
 * dialog when the reply or failure arrives.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码发送验证码点击事件监听
 */
class ForgetPwdSendCodeListener implements View.OnClickListener {

    ForGotPwdActivity activity;

    ForgetPwdSendCodeListener(ForGotPwdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        (activity.loading).show("请稍候……");
        // The loading dialog is shown before this check, so the empty-phone branch must dismiss it
        // again before showing the error.
        if (activity.phoneEdit.getText().toString().equals("")) {
            (activity.loading).dismiss();
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提交失败，错误信息：")
                    .setContentText("请填写手机号！")
                    .show();
        } else {
            // The request carries the service name and the typed phone number to the fixed
            // endpoint.
            Map<String, String> params = new HashMap<>();
            params.put("service", "User.GetForgetValidation");
            params.put("mobile", activity.phoneEdit.getText().toString());
            activity.apiClient.post("http://203.0.113.10:82/", params, new ForgetPwdSendCodeCallback(this));
        }
    }
}
