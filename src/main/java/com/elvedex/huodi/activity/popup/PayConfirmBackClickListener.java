/*
 * Back click handler for the pay-confirm popup: finishing the activity closes it without setting
 * any result.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class PayConfirmBackClickListener implements View.OnClickListener {

    final PopupPayConfirmActivity activity;

    PayConfirmBackClickListener(PopupPayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
