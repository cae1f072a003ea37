/*
 * Click handler that opens MainActivity with the current demand id as the "demand_id" extra. It
 * then finishes the waiting screen so the screen is not left on the back stack.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class MainNavigationListener implements View.OnClickListener {
    final DemandWaitActivity activity;

    MainNavigationListener(DemandWaitActivity demandWaitActivity) {
        this.activity = demandWaitActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("demand_id", this.activity.demandId);
        intent.setClass(this.activity.mContext, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
