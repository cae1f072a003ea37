/*
 * Close click handler for the pay-password popup. It finishes without setResult, so the caller
 * gets the default canceled result.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class PayPasswordCloseListener implements View.OnClickListener {

    final PopupPayPasswordActivity activity;

    PayPasswordCloseListener(PopupPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
