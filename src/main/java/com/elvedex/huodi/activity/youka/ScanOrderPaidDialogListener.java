/*
 * Confirm handler for the dialog shown when the scanned order lookup returns a non-zero code; it
 * sets result code 10010 and finishes the order screen.
 */
package com.elvedex.huodi.activity.youka;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ScanOrderPaidDialogListener implements SweetAlertDialog.OnSweetClickListener{

    final ScanOrderResponseCallback callback;

    ScanOrderPaidDialogListener(ScanOrderResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        callback.activity.setResult(10010);
        callback.activity.finish();
    }
}
