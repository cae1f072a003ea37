/*
 * Confirm button of the path that needs no proof: closes the dialog and asks the activity, via
 * DeliveryConfirmClickListener and OrderDetailCallback, to change the order status to "3".
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 无需上传凭证，直接确认送达
 *
 */
class DeliveryConfirmDirectListener implements SweetAlertDialog.OnSweetClickListener {

    final DeliveryConfirmClickListener outer;

    DeliveryConfirmDirectListener(DeliveryConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        outer.outer.activity.changeOrderStatus("3");
    }
}
