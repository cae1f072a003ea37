/*
 * Handles the submit tap in login step three. It stores the typed password and checks that an
 * account and a password are present. It then either resets the password or registers, depending
 * on the activity's isResetPwd flag.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class LoginStep3LoginListener implements View.OnClickListener {

    LoginStep3Activity activity;

    LoginStep3LoginListener(LoginStep3Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.password = activity.loginPwdInput.getText().toString();

        // userAccount and isResetPwd are compared with equals, so both must be set before a tap.
        if (activity.userAccount.equals("")) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("登录手机号为空，请返回重新填写！")
                    .show();
        } else if (activity.password.equals("")) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("请填写登录密码！")
                    .show();
        } else if (activity.isResetPwd.equals("1")) {
            // Only the exact value "1" chooses the reset path, which hides the referrer input.
            // Anything else registers and shows the referrer input.
            activity.resetPassword();
            activity.referrerMobileInput.setVisibility(View.GONE);
        } else {
            activity.register();
            activity.referrerMobileInput.setVisibility(View.VISIBLE);
        }
    }
}
