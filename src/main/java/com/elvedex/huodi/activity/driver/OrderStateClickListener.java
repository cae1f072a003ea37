/*
 * Handles the "goods loaded" button in order states 0 and 1. If the no-arrival-pictures text is
 * still visible, it warns the driver and offers to upload a photo now or to carry on as already
 * uploaded. Otherwise it asks for a plain confirmation. Both confirm paths end in
 * changeOrderStatus("2").
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 订单状态处理
 */
class OrderStateClickListener implements View.OnClickListener {

    final OrderDetailCallback callback;

    OrderStateClickListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // OrderDetailCallback hides this text only when the order's arrival_goods_pictures holds
        // at least one entry, so its visibility stands in for "no loading photo yet".
        if (this.callback.activity.noArrivalPicturesText.getVisibility() == View.VISIBLE) {
            new SweetAlertDialog(this.callback.activity.mContext, SweetAlertDialog.WARNING_TYPE)
                    .showCancelButton(true)
                    .setTitleText("系统提示")
                    .setContentText("避免产生纠纷，请上传货物装车凭证（现场拍照）")
                    .setConfirmText("立即上传")
                    .setCancelText("已经上传")
                    .setConfirmClickListener(new UploadPhotoConfirmListener(this))
                    .setCancelClickListener(new CancelLoadConfirmListener(this))
                    .show();
        } else {
            new SweetAlertDialog(this.callback.activity.mContext, SweetAlertDialog.WARNING_TYPE)
                    .showCancelButton(true)
                    .setTitleText("确定货物已装车了吗？")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setConfirmClickListener(new LoadConfirmListener(this))
                    .show();
        }
    }
}
