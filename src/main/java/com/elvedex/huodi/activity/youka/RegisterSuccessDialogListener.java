/*
 * Confirm handler for the registration success dialog. It reaches the activity through the
 * response callback, opens YoukaMainActivity, then finishes the registration screen so back does
 * not return to it.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RegisterSuccessDialogListener implements SweetAlertDialog.OnSweetClickListener{

    final RegisterResponseCallback callback;

    RegisterSuccessDialogListener(RegisterResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        callback.activity.startActivity(new Intent(callback.activity.mContext,YoukaMainActivity.class));
        callback.activity.finish();
    }
}
