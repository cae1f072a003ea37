/*
 * Confirm button of the upload-proof dialog: closes it and opens the activity's image picker
 * through DeliveryConfirmClickListener and OrderDetailCallback.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 上传图片
 *
 */
class UploadProofListener implements SweetAlertDialog.OnSweetClickListener {
    final DeliveryConfirmClickListener outer;

    UploadProofListener(DeliveryConfirmClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        outer.outer.activity.showImagePicker();
    }
}
