/*
 * Returns the current tip price on click. selectedValue and selectedLabel, kept current by
 * TipPriceWheelListener, go back as label_id and label_name under result code 10010.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;

class TipPriceConfirmListener implements View.OnClickListener {
    final PopupTipPriceActivity activity;

    TipPriceConfirmListener(PopupTipPriceActivity popupTipPriceActivity) {
        this.activity = popupTipPriceActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("label_id", this.activity.selectedValue);
        intent.putExtra("label_name", this.activity.selectedLabel);
        this.activity.setResult(10010, intent);
        this.activity.finish();
    }
}
