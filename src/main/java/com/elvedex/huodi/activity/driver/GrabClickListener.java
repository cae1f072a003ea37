/*
 * Handles a tap on the grab button set up by DemandDetailLoadCallback by opening a warning dialog;
 * confirming hands off to GrabConfirmListener, which submits the offer.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class GrabClickListener implements View.OnClickListener {
    /**
     * Gives access to the activity, whose context the dialog needs.
     */
    final DemandDetailLoadCallback callback;

    GrabClickListener(DemandDetailLoadCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // A warning with a cancel button; only confirming goes on to submit.
        new SweetAlertDialog(this.callback.activity.mContext, SweetAlertDialog.WARNING_TYPE).showCancelButton(true).setTitleText("确定要抢此货源订单吗？").setConfirmText("确定").setCancelText("取消").setConfirmClickListener(new GrabConfirmListener(this)).show();
    }
}
