/*
 * Click handler for the first payment option. It checks paymentOneCheckBox and unchecks
 * paymentTwoCheckBox, and leaves the wallet box as it is.
 */
package com.elvedex.huodi.activity;

import android.view.View;

/**
 * 第一种支付方式选项监听器
 */
class SelectPaymentOneListener implements View.OnClickListener {
    final SelectWinningBidderActivity activity;

    SelectPaymentOneListener(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.paymentOneCheckBox.setChecked(true);
        activity.paymentTwoCheckBox.setChecked(false);
    }

}


/* SelectPaymentOneListener
 * 第一种支付方式选项监听器
 */
