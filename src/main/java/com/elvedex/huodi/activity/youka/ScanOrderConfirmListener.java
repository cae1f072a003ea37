/*
 * Confirm handler for a dialog on the scan order screen; pressing confirm starts payment by
 * calling the activity's payOrder.
 */
package com.elvedex.huodi.activity.youka;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ScanOrderConfirmListener implements SweetAlertDialog.OnSweetClickListener{

    final YoukaScanOrderActivity activity;

    ScanOrderConfirmListener(YoukaScanOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        activity.payOrder();
    }
}
