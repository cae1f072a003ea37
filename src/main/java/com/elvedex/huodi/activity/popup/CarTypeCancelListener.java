/*
 * Click handler that finishes the car-type popup without setting a result, so the caller gets no
 * car-type extras.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class CarTypeCancelListener implements View.OnClickListener {
    final PopupCarTypeActivity activity;

    CarTypeCancelListener(PopupCarTypeActivity popupCarTypeActivity) {
        this.activity = popupCarTypeActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
