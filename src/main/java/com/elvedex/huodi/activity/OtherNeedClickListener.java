/*
 * Opens the other-needs popup, marked as coming from PostDemand, and waits for its result under
 * request code 10019.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupDemandOtherNeedActivity;

class OtherNeedClickListener implements View.OnClickListener {
    final MainActivity activity;

    OtherNeedClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("fromActivity", "PostDemand");
        intent.setClass(activity.mContext, PopupDemandOtherNeedActivity.class);
        activity.startActivityForResult(intent, 10019);
    }
}
