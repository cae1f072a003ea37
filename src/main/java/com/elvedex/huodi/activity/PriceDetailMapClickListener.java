/*
 * Click handler that opens DemandSystemPriceDetailMapActivity, passing the activity's start, pass
 * and end coordinates as the startPoint, passPoint and endPoint extras. The fields are read at
 * click time, so their current values are what get sent.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class PriceDetailMapClickListener implements View.OnClickListener {
    final DemandSystemPriceDetailActivity activity;

    PriceDetailMapClickListener(DemandSystemPriceDetailActivity demandSystemPriceDetailActivity) {
        this.activity = demandSystemPriceDetailActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("startPoint", this.activity.startCoordinate);
        intent.putExtra("passPoint", this.activity.passCoordinate);
        intent.putExtra("endPoint", this.activity.endCoordinate);
        intent.setClass(this.activity.mContext, DemandSystemPriceDetailMapActivity.class);
        this.activity.startActivity(intent);
    }
}
