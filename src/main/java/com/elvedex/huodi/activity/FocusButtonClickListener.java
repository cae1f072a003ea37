/*
 * Handles taps on a row's follow button in the driver list by asking FindDriverActivity to flip
 * the follow state of that row's driver.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.Button;

import com.elvedex.huodi.R;
import com.elvedex.huodi.adapter.DriverFocusListener;

class FocusButtonClickListener implements DriverFocusListener {

    final DriverListCallback parent;

    FocusButtonClickListener(DriverListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFocusClick(View view, int position) {
        Button currentButton = (Button) view.findViewById(R.id.btnFocusDriver);
        // The button's tag holds the current state: "0" requests 1, and any other value requests
        // 0, using the driver at the tapped position.
        if (currentButton.getTag().toString().equals("0")) {
            this.parent.activity.setFocusState(currentButton, 1, this.parent.activity.drivers.get(position).getDriverId());
        } else {
            this.parent.activity.setFocusState(currentButton, 0, this.parent.activity.drivers.get(position).getDriverId());
        }
    }
}
