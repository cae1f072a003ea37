/*
 * Logs the user out once they confirm: it dismisses the dialog, clears the default shared
 * preferences, starts LoginStep1Activity, finishes the settings screen and then asks AppManager to
 * finish all activities.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.elvedex.huodi.app.AppManager;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.PreferencesUtil;

class LogoutConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        PreferencesUtil.clearPreference(this.activity.mContext, PreferenceManager.getDefaultSharedPreferences(this.activity.mContext));
        Intent i_getvalue = new Intent();
        i_getvalue.setClass(this.activity.mContext, LoginStep1Activity.class);
        this.activity.startActivity(i_getvalue);
        this.activity.finish();
        // Called after startActivity, so the login screen has already been requested before the
        // other activities are closed.
        AppManager.getInstance().finishAllActivities();
    }
}
