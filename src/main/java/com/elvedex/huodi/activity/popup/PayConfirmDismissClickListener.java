/*
 * Dismiss click handler for the pay-confirm popup; like the back handler, it only finishes the
 * activity.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class PayConfirmDismissClickListener implements View.OnClickListener {

    final PopupPayConfirmActivity activity;

    PayConfirmDismissClickListener(PopupPayConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
