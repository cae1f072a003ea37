/*
 * Cancel-button listener that only dismisses the dialog it belongs to; onClick does not use the
 * stored activity.
 */
package com.elvedex.huodi.activity.wuliu;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ContactCancelDialogListener implements SweetAlertDialog.OnSweetClickListener {
    final FaHuoContactActivity activity;

    ContactCancelDialogListener(FaHuoContactActivity activity) {
        this.activity = activity;
    }

    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
    }
}
