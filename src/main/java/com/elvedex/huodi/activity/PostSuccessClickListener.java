/*
 * Confirm handler for the publish-success dialog: it closes the dialog and opens
 * DemandWaitActivity for the demand id captured when PostSourceCallback built it, using that
 * callback's activity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

class PostSuccessClickListener implements SweetAlertDialog.OnSweetClickListener {
    final PostSourceCallback parent;
    /**
     * The id taken from data.info of the successful reply; each dialog gets its own.
     */
    final String demandId;

    PostSuccessClickListener(PostSourceCallback parent, String demandId) {
        this.parent = parent;
        this.demandId = demandId;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        //提示对话框，点击确定后跳转到货源明细页面
        sDialog.dismiss();
        Intent intent = new Intent();
        intent.putExtra("demand_id", demandId);
        intent.setClass(parent.activity.mContext, DemandWaitActivity.class);
        parent.activity.startActivity(intent);
    }
}
