/*
 * Back click handler for the pay-password popup. Finishing without setResult gives the caller the
 * default canceled result rather than code 10010.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class PayPasswordBackClickListener implements View.OnClickListener {

    final PopupPayPasswordActivity activity;

    PayPasswordBackClickListener(PopupPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
