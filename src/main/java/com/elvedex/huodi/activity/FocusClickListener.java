/*
 * Forwards taps on the driver-detail follow button to the activity's toggleFocus, reaching the
 * activity through the detail callback.
 */
package com.elvedex.huodi.activity;

import android.view.View;

class FocusClickListener implements View.OnClickListener {

    final DriverDetailCallback parent;

    FocusClickListener(DriverDetailCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        this.parent.activity.toggleFocus();
    }
};
