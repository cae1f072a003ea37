/*
 * Starts delivery confirmation with one of two dialogs. If the no-pictures text is still visible,
 * it asks the driver to upload a photo. Its confirm opens the image picker via
 * UploadProofListener, and its cancel, meaning photos were already uploaded, leads to a second
 * confirmation via ProofUploadedListener. Otherwise it shows a single confirm whose listener sets
 * status "3" directly.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 确认送达
 *
 */
class DeliveryConfirmClickListener implements View.OnClickListener{

    final OrderDetailCallback outer;

    DeliveryConfirmClickListener(OrderDetailCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View v) {
        // ArrivalPictureUploadHandler hides this text after a successful upload, so a visible text
        // here means no photo has been added.
        if (outer.activity.noArrivalPicturesText.getVisibility() == View.VISIBLE) {
            new SweetAlertDialog(outer.activity.mContext, SweetAlertDialog.WARNING_TYPE)
                    .showCancelButton(true)
                    .setTitleText("系统提示")
                    .setContentText("避免产生纠纷，请上传货物装车凭证（现场拍照）")
                    .setConfirmText("立即上传")
                    .setCancelText("已经上传")
                    .setConfirmClickListener(new UploadProofListener(this))
                    .setCancelClickListener(new ProofUploadedListener(this))
                    .show();
        }else {
            new SweetAlertDialog(outer.activity.mContext, SweetAlertDialog.WARNING_TYPE)
                    .showCancelButton(true)
                    .setTitleText("确定货物已经送达了吗？")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setConfirmClickListener(new DeliveryConfirmDirectListener(this))
                    .show();
        }
    }
}
