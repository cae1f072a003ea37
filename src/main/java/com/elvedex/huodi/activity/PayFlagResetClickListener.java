/*
 * On click, clears the activity's balanceChecked flag so that the next check of the balance box in
 * BalancePayCheckedListener opens the pay-password popup again.
 */
package com.elvedex.huodi.activity;

import android.view.View;

/***未弹密码，重置checkbox状态***/
class PayFlagResetClickListener implements View.OnClickListener {
    DemandPayActivity activity;

    PayFlagResetClickListener(DemandPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.balanceChecked = false;
    }
}
