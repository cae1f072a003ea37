/*
 * Opens the route map screen with the start, pass and end coordinate strings that
 * OrderDetailCallback stored on the detail activity.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.DemandSystemPriceDetailMapActivity;

/**
 * 地图
 */
class MapClickListener implements View.OnClickListener {

    final OrderDetailCallback callback;

    MapClickListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // The coordinates are read when the tap happens, so the extras hold whatever the activity
        // fields contain at that moment.
        Intent intent = new Intent();
        intent.putExtra("startPoint", this.callback.activity.startCoordinate);
        intent.putExtra("passPoint", this.callback.activity.passCoordinate);
        intent.putExtra("endPoint", this.callback.activity.endCoordinate);
        intent.setClass(this.callback.activity.mContext, DemandSystemPriceDetailMapActivity.class);
        this.callback.activity.startActivity(intent);
    }
}
