/*
 * Dialog confirm handler that asks the server to cancel the current demand. It sends the service
 * name with the activity's user and demand ids, then returns to MainActivity and finishes the
 * waiting screen.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertDialog.OnSweetClickListener;

import java.util.HashMap;

class CancelDemandClickListener implements OnSweetClickListener {
    final DemandWaitActivity activity;

    CancelDemandClickListener(DemandWaitActivity demandWaitActivity) {
        this.activity = demandWaitActivity;
    }

    public void onClick(SweetAlertDialog sweetAlertDialog) {
        HashMap hashMap = new HashMap();
        hashMap.put("service", "SupplyGoods.CancelDemand");
        hashMap.put("user_id", this.activity.UserId);
        hashMap.put("demand_id", this.activity.demandId);
        this.activity.httpClient.post("http://203.0.113.10:82/", hashMap, new CancelDemandCallback(this));
        // Navigation starts right after the post, without waiting for the reply, so the screen
        // closes whether or not the cancellation succeeds.
        Intent intent = new Intent();
        intent.setClass(this.activity.mContext, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
