/*
 * Close click handler for the reset-pay-password popup: it finishes the activity without sending
 * the reset.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class ResetPayPasswordCloseListener implements View.OnClickListener {

    final PopupResetPayPasswordActivity activity;

    ResetPayPasswordCloseListener(PopupResetPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.finish();
    }
}
