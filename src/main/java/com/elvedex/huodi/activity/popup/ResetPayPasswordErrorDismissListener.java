/*
 * Confirm handler for the missing-SMS-code error dialog. It closes that dialog and also hides the
 * loading dialog that ResetPayPasswordSubmitListener showed before validating.
 */
package com.elvedex.huodi.activity.popup;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ResetPayPasswordErrorDismissListener implements SweetAlertDialog.OnSweetClickListener {

    final ResetPayPasswordSubmitListener owner;

    ResetPayPasswordErrorDismissListener(ResetPayPasswordSubmitListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        owner.activity.loading.dismiss();
    }
}
