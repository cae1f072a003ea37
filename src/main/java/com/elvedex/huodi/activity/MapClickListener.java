/*
 * Opens DemandSystemPriceDetailMapActivity with the order's start, pass and end coordinates as
 * extras. MyOrderDetailCallback stores these three strings on the activity just before it attaches
 * this listener, so they hold the current order's values once a click is possible.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class MapClickListener implements View.OnClickListener {
    final MyOrderDetailCallback parent;

    MapClickListener(MyOrderDetailCallback paramMyOrderDetailCallback) {
        this.parent = paramMyOrderDetailCallback;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.putExtra("startPoint", this.parent.activity.startCoordinate);
        localIntent.putExtra("passPoint", this.parent.activity.passCoordinate);
        localIntent.putExtra("endPoint", this.parent.activity.endCoordinate);
        localIntent.setClass(this.parent.activity.mContext, DemandSystemPriceDetailMapActivity.class);
        this.parent.activity.startActivity(localIntent);
    }
}
