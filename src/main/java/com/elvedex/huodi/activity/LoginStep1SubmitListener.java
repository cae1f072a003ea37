/*
 * Validates the phone number typed in login step one and, if it passes, starts the account check.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class LoginStep1SubmitListener implements View.OnClickListener {

    LoginStep1Activity activity;

    LoginStep1SubmitListener(LoginStep1Activity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.userAccount = activity.loginUserInput.getText().toString();
        // The button is disabled first so repeat taps cannot start a second check. It is
        // re-enabled on a validation error here, or by LoginStep1CheckCallback after a reply.
        activity.nextStepButton.setEnabled(false);

        // Rejects empty text, the literal text null, and any length other than 11, so a
        // 10-character entry fails.
        if (activity.userAccount.equals("")
                || activity.userAccount.equals("null")
                || activity.userAccount.length() != 11) {
            activity.nextStepButton.setEnabled(true);
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("手机号填写错误，请检查！")
                    .show();
        } else {
            activity.checkUserExists();
        }
    }
}
