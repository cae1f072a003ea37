/*
 * Click handler for the route map that opens DemandSystemPriceDetailMapActivity with the start,
 * pass and end coordinates as extras. It reads them through the callback's activity at click time,
 * so it sends whatever PriceDetailBasicCallback stored there.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class PriceDetailBasicMapClickListener implements View.OnClickListener {
    final PriceDetailBasicCallback callback;

    PriceDetailBasicMapClickListener(PriceDetailBasicCallback callback) {
        this.callback = callback;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("startPoint", this.callback.activity.startCoordinate);
        intent.putExtra("passPoint", this.callback.activity.passCoordinate);
        intent.putExtra("endPoint", this.callback.activity.endCoordinate);
        intent.setClass(this.callback.activity.mContext, DemandSystemPriceDetailMapActivity.class);
        this.callback.activity.startActivity(intent);
    }
}
