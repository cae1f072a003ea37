/*
 * Opens MapActivity from the search popup with request code 101, so whatever MapActivity returns
 * arrives at this popup tagged with that code.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.MapActivity;

class OpenMapClickListener implements View.OnClickListener {
    final PopupSearchMapActivity activity;

    OpenMapClickListener(PopupSearchMapActivity popupSearchMapActivity) {
        this.activity = popupSearchMapActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this.activity.mContext, MapActivity.class);
        this.activity.startActivityForResult(intent, 101);
    }
}
