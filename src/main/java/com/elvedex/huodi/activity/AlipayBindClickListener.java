/*
 * Handles taps on the Alipay row: an unbound row opens the Alipay binding screen, and a bound one
 * asks for confirmation before unbinding through AlipayUnbindConfirmListener.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class AlipayBindClickListener implements View.OnClickListener {

    final RefoundSetActivity activity;

    AlipayBindClickListener(RefoundSetActivity refoundSetActivity) {
        this.activity = refoundSetActivity;
    }

    @Override
    public void onClick(View v) {
        // The label reads 立即绑定 exactly when BindInfoCallback or UnbindResultCallback found no
        // bound Alipay account, so the label text alone decides bind versus unbind.
        if(activity.alipayText.getText().equals("立即绑定")) {

            Intent intent = new Intent();
            intent.setClass(activity.mContext, BindAlipayActivity.class);
            activity.startActivityForResult(intent, 10011);
        } else {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("确定要取消绑定此支付宝？")
                    .showCancelButton(true)
                    .setCancelText("取消")
                    .setConfirmClickListener(new AlipayUnbindConfirmListener(this))
                    .show();
        }
    }
}
