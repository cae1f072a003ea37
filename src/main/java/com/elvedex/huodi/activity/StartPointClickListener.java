/*
 * Opens the map search popup with fromActivity "start" to pick the starting point, and the result
 * comes back under request code 100, next to 101 for stops and 102 for the end point.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupSearchMapActivity;

//搜索起点
class StartPointClickListener implements View.OnClickListener {

    final MainActivity activity;

    StartPointClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("fromActivity", "start");
        intent.setClass(activity.mContext, PopupSearchMapActivity.class);
        activity.startActivityForResult(intent, 100);
    }
}
