package com.elvedex.huodi.activity.youka;

import com.elvedex.huodi.sweetAlert.SweetAlertDialog;

/**
 * Confirming the pay prompt starts payment for the current order.
 */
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
