/*
 * Asks the driver to confirm grabbing this demand. Only the confirm button gets a listener,
 * GrabOrderConfirmListener, which submits the offer; no cancel listener is set here.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Grab Order Click Listener
 *
 */
class GrabOrderClickListener implements View.OnClickListener {
    final DemandDetailActivity activity;

    GrabOrderClickListener(DemandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new SweetAlertDialog(activity.mContext, SweetAlertDialog.CUSTOM_IMAGE_TYPE)
                .setTitleText("确定要抢此货源单？")
                .setCancelText("取消")
                .showCancelButton(true)
                .setConfirmClickListener(new GrabOrderConfirmListener(this))
                .show();
    }
}
