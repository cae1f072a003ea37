/*
 * Click handler that opens PopupTipPriceActivity with request code 101, so the popup's result
 * returns to the waiting screen's onActivityResult under that code.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupTipPriceActivity;

class TipPriceClickListener implements View.OnClickListener {
    final DemandWaitActivity activity;

    TipPriceClickListener(DemandWaitActivity demandWaitActivity) {
        this.activity = demandWaitActivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity.mContext, PopupTipPriceActivity.class);
        this.activity.startActivityForResult(intent, 101);
    }
}
