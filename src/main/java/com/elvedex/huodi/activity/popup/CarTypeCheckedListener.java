/*
 * Reacts to one car-type radio button changing state and holds that type's fields from the server
 * list. When the button is checked, it highlights it and writes the id and name into the
 * activity's label views. It also stores the price data in those views' tags for
 * CarTypeConfirmListener and fills the detail text views owned by CarTypeListCallback.
 */
package com.elvedex.huodi.activity.popup;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

class CarTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final String carTypeId;
    final String carTypeName;
    final String firstKm;
    final String firstPrice;
    final String stepPrice;
    final String maxSize;
    final String maxVolume;
    final CarTypeListCallback owner;

    CarTypeCheckedListener(CarTypeListCallback carTypeListCallback, String carTypeId, String carTypeName, String firstKm, String firstPrice, String stepPrice, String maxSize, String maxVolume) {
        this.owner = carTypeListCallback;
        this.carTypeId = carTypeId;
        this.carTypeName = carTypeName;
        this.firstKm = firstKm;
        this.firstPrice = firstPrice;
        this.stepPrice = stepPrice;
        this.maxSize = maxSize;
        this.maxVolume = maxVolume;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The detail panel is shown on either state change, so it appears on the first selection
        // and then stays visible.
        this.owner.layout.setVisibility(View.VISIBLE);
        if (isChecked) {
            buttonView.setTextColor(Color.parseColor("#68b5f9"));
            this.owner.activity.labelIdView.setText(this.carTypeId);
            this.owner.activity.labelNameView.setText(this.carTypeName);
            // The tag joins firstKm and firstPrice with a slash, so "5" and "30" give "5/30"; the
            // confirm handler returns this string as firstPrice.
            this.owner.activity.labelIdView.setTag(this.firstKm + "/" + this.firstPrice);
            this.owner.activity.labelNameView.setTag(this.stepPrice);
            this.owner.firstPriceView.setText(this.maxSize);
            this.owner.stepPriceView.setText(this.maxVolume);
            this.owner.firstKmPriceView.setText(this.firstKm + "/" + this.firstPrice);
            this.owner.stepKmView.setText(this.stepPrice);
            return;
        }
        // Runs when the RadioGroup unchecks the previously chosen button, which turns that
        // button's text back to gray.
        buttonView.setTextColor(Color.GRAY);
    }
}
