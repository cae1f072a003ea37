/*
 * Confirm action of the missing-photo prompt: it closes the prompt and opens the detail activity's
 * image picker, leaving the order state unchanged.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 立即上传
 */
class UploadPhotoConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    final OrderStateClickListener parent;

    UploadPhotoConfirmListener(OrderStateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        this.parent.callback.activity.showImagePicker();
    }
}
