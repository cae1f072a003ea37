/*
 * Handles the cancel button of the delete-warning dialog: it closes the dialog and sends nothing,
 * so the contact stays in the list.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ContactDeleteCancelListener implements SweetAlertDialog.OnSweetClickListener {
    final ContactActionListener parent;

    ContactDeleteCancelListener(ContactActionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
    }
}
