/*
 * Confirm handler for the dialog shown when publishing fails because a source is still being
 * handled: it closes the dialog and, when the activity holds a non-empty waitDemandId, opens
 * DemandWaitActivity for it.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

class WaitDemandClickListener implements SweetAlertDialog.OnSweetClickListener {
    final PostSourceCallback parent;

    WaitDemandClickListener(PostSourceCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SweetAlertDialog sDialog) {
        sDialog.dismiss();
        //如果有待发布的货源，那么直接跳转到待发布的货源处理界面
        if(!parent.activity.waitDemandId.equals("")){
            Intent intent = new Intent();
            intent.putExtra("demand_id", parent.activity.waitDemandId);
            intent.setClass(parent.activity.mContext, DemandWaitActivity.class);
            parent.activity.startActivity(intent);
        }
    }
}
