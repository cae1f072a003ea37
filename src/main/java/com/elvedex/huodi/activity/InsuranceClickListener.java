/*
 * Opens the insurance selection popup for a result when its view is clicked, with the launch
 * carrying fromActivity set to PostDemand.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupInsuranceActivity;

class InsuranceClickListener implements View.OnClickListener {
    final MainActivity activity;

    InsuranceClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("fromActivity", "PostDemand");
        intent.setClass(activity.mContext, PopupInsuranceActivity.class);
        // The popup's reply comes back to MainActivity under request code 10021.
        activity.startActivityForResult(intent, 10021);
    }
}
