/*
 * Validates the forgot-password form and sends the reset request. Checks run in a fixed order:
 * phone number present, the two password fields equal, SMS code present. The first check that
 * fails shows its own error dialog and stops. Only when all of them pass are the parameters
 * posted, and ForgetPwdSubmitCallback handles the reply.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.StringUtils;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * 忘记密码提交重置点击事件监听
 */
class ForgetPwdSubmitListener implements View.OnClickListener {

    ForGotPwdActivity activity;

    ForgetPwdSubmitListener(ForGotPwdActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (activity.phoneEdit.getText().toString().equals("")) {
            (activity.loading).dismiss();
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提交失败，错误信息：")
                    .setContentText("请填写手机号！")
                    .show();
        } else if (!activity.passwordEdit.getText().toString().equals(activity.rePasswordEdit.getText().toString())) {
            (activity.loading).dismiss();
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提交失败，错误信息：")
                    .setContentText("两次登录输入不一致，请确认！")
                    .show();
        } else if (activity.codeEdit.getText().toString().equals("")) {
            (activity.loading).dismiss();
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提交失败，错误信息：")
                    .setContentText("请填写短信验证码！")
                    .show();
        } else {
            // The new_password field carries what StringUtils.md5 returns for the typed password,
            // not the raw text.
            String newPasswd = "";
            try {
                newPasswd = StringUtils.md5(activity.passwordEdit.getText().toString());
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // The service name, phone, processed password and typed code all go to the same fixed
            // endpoint used for sending the code.
            Map<String, String> params = new HashMap<>();
            params.put("service", "User.ForgetPassword");
            params.put("mobile", activity.phoneEdit.getText().toString());
            params.put("new_password", newPasswd);
            params.put("validation", activity.codeEdit.getText().toString());
            activity.apiClient.post("http://203.0.113.10:82/", params, new ForgetPwdSubmitCallback(this));
        }

    }
}
