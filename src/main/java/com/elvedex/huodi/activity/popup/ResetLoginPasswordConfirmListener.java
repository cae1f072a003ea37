/*
 * Confirm handler for the login-password reset success dialog. It closes the dialog and the popup,
 * wipes the default shared preferences through PreferencesUtil, and starts LoginActivity so the
 * user signs in again.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.elvedex.huodi.activity.LoginActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.PreferencesUtil;

class ResetLoginPasswordConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final ResetLoginPasswordCallback owner;

    ResetLoginPasswordConfirmListener(ResetLoginPasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        //页面销毁
        owner.owner.activity.finish();
        //全部清空
        PreferencesUtil
                .clearPreference(
                        owner.owner.activity.mContext,
                        PreferenceManager.getDefaultSharedPreferences(owner.owner.activity.mContext));
        Intent intent = new Intent();
        intent.setClass(owner.owner.activity.mContext, LoginActivity.class);
        owner.owner.activity.startActivity(intent);

    }
}
