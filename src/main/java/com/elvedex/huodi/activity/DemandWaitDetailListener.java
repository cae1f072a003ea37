/*
 * Click handler that opens DemandDetailActivity with the current demand id. It uses request code
 * 100, so the waiting screen receives that screen's result under that code.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class DemandWaitDetailListener implements View.OnClickListener {
    final DemandWaitActivity activity;

    DemandWaitDetailListener(DemandWaitActivity demandWaitActivity) {
        this.activity = demandWaitActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("demand_id", this.activity.demandId);
        intent.setClass(this.activity.mContext, DemandDetailActivity.class);
        this.activity.startActivityForResult(intent, 100);
    }
}
