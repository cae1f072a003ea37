/*
 * Dialog button handler for the order detail screen that only cancels the dialog it belongs to. It
 * keeps the activity reference but never uses it.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

class CancelClickListener implements SweetAlertDialog.OnSweetClickListener {
    final MyOrderDetailActivity activity;

    CancelClickListener(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.cancel();
    }
}
