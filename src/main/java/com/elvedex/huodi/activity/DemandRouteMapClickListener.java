/*
 * Opens DemandSystemPriceDetailMapActivity with the start, pass and end coordinates stored on the
 * activity. Those values are set by DemandDetailCallback, so they are filled only after the detail
 * reply has been parsed.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

/***点击跳转到货运路途地图***/
class DemandRouteMapClickListener implements View.OnClickListener {
    DemandDetailActivity activity;

    DemandRouteMapClickListener(DemandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("startPoint", activity.startCoordinate);
        intent.putExtra("passPoint", activity.passCoordinate);
        intent.putExtra("endPoint", activity.endCoordinate);
        intent.setClass(activity.mContext, DemandSystemPriceDetailMapActivity.class);
        activity.startActivity(intent);
    }
}
