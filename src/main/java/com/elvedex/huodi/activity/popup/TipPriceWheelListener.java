/*
 * Records each wheel selection on the activity. The wheel index is one ahead of priceValues, so
 * index 1 reads priceValues element 0.
 */
package com.elvedex.huodi.activity.popup;

import com.elvedex.huodi.ui.WheelView;

class TipPriceWheelListener extends WheelView.OnWheelViewListener {
    final PopupTipPriceActivity activity;

    TipPriceWheelListener(PopupTipPriceActivity popupTipPriceActivity) {
        this.activity = popupTipPriceActivity;
    }

    public void onSelected(int selectedIndex, String item) {
        this.activity.selectedValue = (String) PopupTipPriceActivity.priceValues.get(selectedIndex - 1);
        this.activity.selectedLabel = item;
    }
}
