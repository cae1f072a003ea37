/*
 * Confirm button of the receipt-success dialog. It opens the driver evaluation screen with the
 * order detail activity's driver and order ids, then finishes the order detail screen.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

class OpenEvaluateClickListener implements SweetAlertDialog.OnSweetClickListener {
    final MyOrderDetailConfirmReceiptCallback receiptCallback;

    OpenEvaluateClickListener(MyOrderDetailConfirmReceiptCallback receiptCallback) {
        this.receiptCallback = receiptCallback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        Intent intent = new Intent();
        // Reads the ids from the order detail activity through the callback that created this
        // listener.
        intent.putExtra("driver_id", receiptCallback.activity.driverId);
        intent.putExtra("order_id", receiptCallback.activity.orderId);
        intent.setClass(receiptCallback.activity.mContext, EvaluateDriverActivity.class);
        receiptCallback.activity.startActivity(intent);
        // Finishing after startActivity removes the order detail screen from the back stack, so
        // going back from evaluation skips it.
        receiptCallback.activity.finish();
    }
}
