/*
 * Click handler for the second payment option. It checks paymentTwoCheckBox and unchecks
 * paymentOneCheckBox, and leaves the wallet box as it is.
 */
package com.elvedex.huodi.activity;

import android.view.View;

/**
 * 第二种支付方式选项监听器
 */
class SelectPaymentTwoListener implements View.OnClickListener {
    final SelectWinningBidderActivity activity;

    SelectPaymentTwoListener(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.paymentTwoCheckBox.setChecked(true);
        activity.paymentOneCheckBox.setChecked(false);
    }

}


/* SelectPaymentTwoListener
 * 第二种支付方式选项监听器
 */
