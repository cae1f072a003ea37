/*
 * A click closes the tip-price popup, as the cancel handler does, and returns no label_id or
 * label_name.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class TipPriceCloseListener implements View.OnClickListener {
    final PopupTipPriceActivity activity;

    TipPriceCloseListener(PopupTipPriceActivity popupTipPriceActivity) {
        this.activity = popupTipPriceActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
