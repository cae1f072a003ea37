/*
 * Clears walletUsed on click, so the next time the wallet box is checked, BalancePayCheckListener
 * opens the pay-password popup again.
 */
package com.elvedex.huodi.activity;

import android.view.View;

/**
 * “重置余额已付” 监听器
 */
class ResetBalancePaidListener implements View.OnClickListener {
    final SelectWinningBidderActivity activity;

    ResetBalancePaidListener(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.walletUsed = false;
    }

}


/* ResetBalancePaidListener
 * “重置余额已付” 监听器
 */
