/*
 * Confirm handler for the pay-password reset success dialog: it closes the dialog and then
 * finishes the reset popup, reaching it through the callback's submit listener.
 */
package com.elvedex.huodi.activity.popup;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ResetPayPasswordSuccessListener implements SweetAlertDialog.OnSweetClickListener {

    final ResetPayPasswordCallback owner;

    ResetPayPasswordSuccessListener(ResetPayPasswordCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        owner.owner.activity.finish();
    }
}
