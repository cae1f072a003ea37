/*
 * Final confirm button of the after-proof path: closes the dialog and sets the order status to
 * "3", reaching the activity through ProofUploadedListener, DeliveryConfirmClickListener and
 * OrderDetailCallback.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 确认送达
 *
 */
class DeliveryConfirmAfterProofListener implements SweetAlertDialog.OnSweetClickListener {

    final ProofUploadedListener outer;

    DeliveryConfirmAfterProofListener(ProofUploadedListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        outer.outer.outer.activity.changeOrderStatus("3");
    }
}
