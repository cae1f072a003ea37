/*
 * A click closes the car-type popup, as the cancel handler does, and returns no selection.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class CarTypeCloseListener implements View.OnClickListener {
    final PopupCarTypeActivity activity;

    CarTypeCloseListener(PopupCarTypeActivity popupCarTypeActivity) {
        this.activity = popupCarTypeActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
