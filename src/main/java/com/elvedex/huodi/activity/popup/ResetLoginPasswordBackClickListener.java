/*
 * Back click handler for the reset-login-password popup: finishing the activity closes it without
 * sending the reset request.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class ResetLoginPasswordBackClickListener implements View.OnClickListener {

    final PopupResetLoginPasswordActivity activity;

    ResetLoginPasswordBackClickListener(PopupResetLoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
