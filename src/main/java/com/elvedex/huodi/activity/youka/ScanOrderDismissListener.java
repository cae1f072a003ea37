/*
 * Dialog button handler that only closes the dialog it belongs to, leaving the scan order screen
 * and its state unchanged.
 */
package com.elvedex.huodi.activity.youka;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ScanOrderDismissListener implements SweetAlertDialog.OnSweetClickListener{

    final YoukaScanOrderActivity activity;

    ScanOrderDismissListener(YoukaScanOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
    }
}
