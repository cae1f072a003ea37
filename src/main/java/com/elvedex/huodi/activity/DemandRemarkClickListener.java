/*
 * Opens the demand remark screen for a result when the attached view is clicked, passing
 * fromActivity as PostDemand.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class DemandRemarkClickListener implements View.OnClickListener {
    final MainActivity activity;

    DemandRemarkClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("fromActivity", "PostDemand");
        intent.setClass(activity.mContext, DemandRemarkActivity.class);
        // Request code 10019 identifies this screen's reply when it returns to MainActivity.
        activity.startActivityForResult(intent, 10019);
    }
}
