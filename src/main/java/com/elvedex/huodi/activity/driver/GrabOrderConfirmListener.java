/*
 * Confirm button of the grab-order dialog: closes the dialog first, then calls the demand screen's
 * submitOffer through the click listener that created it.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

class GrabOrderConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final GrabOrderClickListener outer;

    GrabOrderConfirmListener(GrabOrderClickListener outer) {this.outer = outer;}

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        outer.activity.submitOffer();
    }
}
