/*
 * Click handler that finishes the tip-price popup without setting a result, so no price returns.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class TipPriceCancelListener implements View.OnClickListener {
    final PopupTipPriceActivity activity;

    TipPriceCancelListener(PopupTipPriceActivity popupTipPriceActivity) {
        this.activity = popupTipPriceActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
