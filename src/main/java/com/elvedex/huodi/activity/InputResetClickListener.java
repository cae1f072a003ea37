/*
 * Clears AmountTextWatcher's re-entry guard whenever the amount field is tapped, so a pass that
 * stopped before its own reset cannot block later checks.
 */
package com.elvedex.huodi.activity;

import android.view.View;

class InputResetClickListener implements View.OnClickListener {

    final BalanceCallback balanceCallback;

    InputResetClickListener(BalanceCallback balanceCallback) {
        this.balanceCallback = balanceCallback;
    }

    @Override
    public void onClick(View v) {
        // 重置flag
        balanceCallback.activity.alipayBound = false;
    }
}
