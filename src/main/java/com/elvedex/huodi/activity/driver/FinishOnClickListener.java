/*
 * Closes the demand detail screen when the success dialog after a grab request is confirmed,
 * reaching the activity through the GrabOrderCallback that created this listener.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

class FinishOnClickListener implements SweetAlertDialog.OnSweetClickListener {
    final GrabOrderCallback callback;

    FinishOnClickListener(GrabOrderCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        this.callback.activity.finish();
    }
}
