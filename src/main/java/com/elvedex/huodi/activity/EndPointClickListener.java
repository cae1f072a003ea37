/*
 * Opens the map search popup marked with fromActivity "end" so the user can pick the destination,
 * and the result comes back under request code 102.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupSearchMapActivity;

//搜索终点
class EndPointClickListener implements View.OnClickListener {

    final MainActivity activity;

    EndPointClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("fromActivity", "end");
        intent.setClass(activity.mContext, PopupSearchMapActivity.class);
        activity.startActivityForResult(intent, 102);
    }
}
