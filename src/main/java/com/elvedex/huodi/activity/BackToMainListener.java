/*
 * Click handler that opens MainActivity and finishes the waiting screen, so that screen does not
 * stay on the back stack. Unlike MainNavigationListener, it passes no demand id.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class BackToMainListener implements View.OnClickListener {
    final DemandWaitActivity activity;

    BackToMainListener(DemandWaitActivity demandWaitActivity) {
        this.activity = demandWaitActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity.mContext, MainActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
