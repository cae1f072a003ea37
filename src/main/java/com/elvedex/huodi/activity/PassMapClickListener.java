/*
 * Opens the map search popup with fromActivity "pass" for a stop row built by OrderDetailCallback.
 * First, the row's index is read from the name view's tag_1 and stored in the activity's
 * editingIndex. Request code 101 is the same one used by rows added through
 * AddPassCityClickListener.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.popup.PopupSearchMapActivity;

//途径地编辑回调
class PassMapClickListener implements View.OnClickListener {

    final OrderDetailCallback callback;

    PassMapClickListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.editingIndex = Integer.valueOf((v.findViewById(R.id.btnStartToMap2).getTag(R.id.tag_1).toString()));
        Intent intent = new Intent();
        intent.putExtra("fromActivity", "pass");
        intent.setClass(callback.activity.mContext, PopupSearchMapActivity.class);
        callback.activity.startActivityForResult(intent, 101);
    }
}
