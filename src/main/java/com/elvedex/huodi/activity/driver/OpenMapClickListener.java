/*
 * Opens the route map screen when the map button is tapped, passing the start, pass and end
 * coordinate strings that DemandDetailLoadCallback stored on the activity.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.DemandSystemPriceDetailMapActivity;

class OpenMapClickListener implements View.OnClickListener {
    final DemandDetailLoadCallback callback;

    OpenMapClickListener(DemandDetailLoadCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The values are read at tap time, so they reflect the most recently loaded detail.
        intent.putExtra("startPoint", this.callback.activity.startPoint);
        intent.putExtra("passPoint", this.callback.activity.passPoint);
        intent.putExtra("endPoint", this.callback.activity.endPoint);
        intent.setClass(this.callback.activity.mContext, DemandSystemPriceDetailMapActivity.class);
        this.callback.activity.startActivity(intent);
    }
}
