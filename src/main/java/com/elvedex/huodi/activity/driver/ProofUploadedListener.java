/*
 * Cancel button of the upload-proof dialog, meaning the driver says photos are already uploaded.
 * It closes that dialog and opens a second "delivered?" confirmation whose confirm,
 * DeliveryConfirmAfterProofListener, sets status "3".
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 二次确认
 *
 * */
class ProofUploadedListener implements SweetAlertDialog.OnSweetClickListener {

    final DeliveryConfirmClickListener outer;

    ProofUploadedListener(DeliveryConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        new SweetAlertDialog(outer.outer.activity.mContext, SweetAlertDialog.WARNING_TYPE)
                .showCancelButton(true)
                .setTitleText("确定货物已经送达了吗？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(new DeliveryConfirmAfterProofListener(this))
                .show();
    }
}
