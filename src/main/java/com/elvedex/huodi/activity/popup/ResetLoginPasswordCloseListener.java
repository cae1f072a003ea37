/*
 * Close click handler for the reset-login-password popup: it finishes the activity without sending
 * the reset request.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class ResetLoginPasswordCloseListener implements View.OnClickListener {

    final PopupResetLoginPasswordActivity activity;

    ResetLoginPasswordCloseListener(PopupResetLoginPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
