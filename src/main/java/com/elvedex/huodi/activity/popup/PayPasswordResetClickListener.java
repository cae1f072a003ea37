/*
 * Opens the reset-pay-password popup on click. The pay-password popup is not finished, so the user
 * comes back to it when the reset screen closes.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;

class PayPasswordResetClickListener implements View.OnClickListener {

    final PopupPayPasswordActivity activity;

    PayPasswordResetClickListener(PopupPayPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity.mContext, PopupResetPayPasswordActivity.class);
        activity.startActivity(intent);
    }
}
