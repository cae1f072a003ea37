/*
 * Back click handler for the reset-pay-password popup: finishing the activity closes it without
 * sending the reset.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class ResetPayPasswordBackClickListener implements View.OnClickListener {

    final PopupResetPayPasswordActivity activity;

    ResetPayPasswordBackClickListener(PopupResetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
