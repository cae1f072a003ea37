/*
 * Handles the "already uploaded" button of the missing-photo prompt. It closes that prompt and
 * opens a second dialog asking whether the goods are loaded, whose confirm button runs
 * UnloadConfirmListener.
 */
package com.elvedex.huodi.activity.driver;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 已经上传
 */
class CancelLoadConfirmListener implements SweetAlertDialog.OnSweetClickListener {

    /**
     * UnloadConfirmListener reaches the detail activity through this field, as
     * parent.parent.callback.activity.
     */
    final OrderStateClickListener parent;

    CancelLoadConfirmListener(OrderStateClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismiss();
        new SweetAlertDialog(this.parent.callback.activity.mContext, SweetAlertDialog.WARNING_TYPE)
                .showCancelButton(true)
                .setTitleText("确定货物已装车了吗？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(new UnloadConfirmListener(this))
                .show();
    }
}
