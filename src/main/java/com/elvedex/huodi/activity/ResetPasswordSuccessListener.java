/*
 * Runs when the user confirms the reset success dialog. It closes the dialog, returns result code
 * 10011 to the screen that started step three, and finishes step three.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ResetPasswordSuccessListener implements SweetAlertDialog.OnSweetClickListener {

    ResetPasswordCallback callback;

    ResetPasswordSuccessListener(ResetPasswordCallback callback) {
        this.callback = callback;
    }

    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        callback.activity.setResult(10011);
        callback.activity.finish();
    }
}
