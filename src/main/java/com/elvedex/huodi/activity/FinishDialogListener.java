/*
 * Confirm handler for the save-success dialog: it dismisses the dialog first, then finishes the
 * SetMyIntroActivity reached through the SaveIntroCallback.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FinishDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final SaveIntroCallback parent;

    FinishDialogListener(SaveIntroCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        this.parent.activity.finish();
    }
}
