/*
 * Confirm handler for the submission success dialog. It reaches the apply activity through the
 * callback that built the dialog, sets result code 10010 on it and finishes it.
 */
package com.elvedex.huodi.activity.youka;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 优卡申请
 */
class YoukaApplySubmitClickListener implements SweetAlertDialog.OnSweetClickListener {

    final YoukaApplySubmitCallback callback;

    YoukaApplySubmitClickListener(YoukaApplySubmitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        callback.activity.setResult(10010);
        callback.activity.finish();
    }
}
