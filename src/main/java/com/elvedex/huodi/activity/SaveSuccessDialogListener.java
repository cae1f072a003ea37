/*
 * Closes the save-success dialog, then sets result code 80000 on the profile edit activity and
 * finishes it, so a caller that started it for result receives that code.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class SaveSuccessDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final ProfileSaveCallback saveCallback;

    SaveSuccessDialogListener(ProfileSaveCallback saveCallback) {
        this.saveCallback = saveCallback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();

        saveCallback.activity.setResult(80000);
        saveCallback.activity.finish();
    }
}
