/*
 * A dialog button handler that opens the app settings screen through the permission-check
 * activity's startAppSettings, ignoring which button was passed.
 */
package com.elvedex.huodi.activity;

import android.content.DialogInterface;

class PermissionSettingsClickListener implements DialogInterface.OnClickListener {
    private CheckPermissionsActivity activity;

    PermissionSettingsClickListener(CheckPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startAppSettings();
    }
}
