/*
 * Runs when the user confirms the registration success dialog. It closes the dialog, sets result
 * code 10010, stores the new user_id through resetPreferenceUserInfo, opens MainActivity and
 * finishes step three.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RegisterSuccessListener implements SweetAlertDialog.OnSweetClickListener {

    LoginStep3RegisterCallback registerCallback;
    String userId;

    RegisterSuccessListener(LoginStep3RegisterCallback registerCallback, String userId) {
        this.registerCallback = registerCallback;
        this.userId = userId;
    }

    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        // setResult must come before finish for the caller to receive 10010.
        registerCallback.activity.setResult(10010);
        registerCallback.activity.resetPreferenceUserInfo(userId, "");
        registerCallback.activity.startActivity(new Intent(registerCallback.activity.mContext, MainActivity.class));
        registerCallback.activity.finish();
    }
}
