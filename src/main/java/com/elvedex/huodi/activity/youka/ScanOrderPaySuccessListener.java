/*
 * Confirm handler for the payment success dialog; it sets result code 10010 on the order screen
 * and finishes it for the activity that started it.
 */
package com.elvedex.huodi.activity.youka;

import cn.pedant.SweetAlert.SweetAlertDialog;

class ScanOrderPaySuccessListener implements SweetAlertDialog.OnSweetClickListener{

    final ScanOrderPayCallback callback;

    ScanOrderPaySuccessListener(ScanOrderPayCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        callback.activity.setResult(10010);
        callback.activity.finish();
    }
}
