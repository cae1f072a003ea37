/*
 * A dialog button handler that finishes the permission-check activity, whichever button value is
 * passed.
 */
package com.elvedex.huodi.activity;

import android.content.DialogInterface;

class PermissionExitClickListener implements DialogInterface.OnClickListener {
    private CheckPermissionsActivity activity;

    PermissionExitClickListener(CheckPermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
