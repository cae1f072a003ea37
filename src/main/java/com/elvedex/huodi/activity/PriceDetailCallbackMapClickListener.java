/*
 * Click handler for the route map that opens DemandSystemPriceDetailMapActivity with the start,
 * pass and end coordinates as extras. It reads them through the callback's activity when clicked,
 * so it sees the values PriceDetailCallback stored on success.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class PriceDetailCallbackMapClickListener implements View.OnClickListener {
    final PriceDetailCallback priceDetailCallback;

    PriceDetailCallbackMapClickListener(PriceDetailCallback priceDetailCallback) {
        this.priceDetailCallback = priceDetailCallback;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("startPoint", this.priceDetailCallback.activity.startCoordinate);
        intent.putExtra("passPoint", this.priceDetailCallback.activity.passCoordinate);
        intent.putExtra("endPoint", this.priceDetailCallback.activity.endCoordinate);
        intent.setClass(this.priceDetailCallback.activity.mContext, DemandSystemPriceDetailMapActivity.class);
        this.priceDetailCallback.activity.startActivity(intent);
    }
}
