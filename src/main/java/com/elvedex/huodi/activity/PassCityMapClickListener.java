/*
 * Opens the map search popup with fromActivity "pass" for one stop row made by
 * AddPassCityClickListener. Before opening it, the row's position is recorded as the activity's
 * editingIndex, and the popup uses request code 101.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupSearchMapActivity;

//途经地搜索回调
class PassCityMapClickListener implements View.OnClickListener {

    final AddPassCityClickListener clickListener;
    final AddressItemHolder item;

    PassCityMapClickListener(AddPassCityClickListener clickListener, AddressItemHolder item) {
        this.clickListener = clickListener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // editingIndex is set before the popup opens, because the result arrives later through the
        // activity.
        clickListener.activity.editingIndex = item.position;
        Intent intent = new Intent();
        intent.putExtra("fromActivity", "pass");
        intent.setClass(clickListener.activity.mContext, PopupSearchMapActivity.class);
        clickListener.activity.startActivityForResult(intent, 101);
    }
}
