/*
 * Confirm-button listener for the delete dialog: it closes the dialog, then deletes the row's
 * contact by its text1 value.
 */
package com.elvedex.huodi.activity.wuliu;

import cn.pedant.SweetAlert.SweetAlertDialog;

class DeleteConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final DeleteContactClickListener parent;

    DeleteConfirmListener(DeleteContactClickListener parent) {
        this.parent = parent;
    }

    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        // Reaches the activity through the chain listener → adapter → list callback → activity.
        this.parent.adapter.parent.activity.deleteContact(this.parent.contact.getText1());
    }
}
