/*
 * Change listener for the payment choices. When the box it watches becomes checked while
 * paymentTwoCheckBox is also checked, it unchecks paymentTwoCheckBox.
 */
package com.elvedex.huodi.activity;

import android.widget.CompoundButton;

/**
 * 两种支付方式互斥监听器
 */
class ExclusivePaymentTwoListener implements CompoundButton.OnCheckedChangeListener {
    final SelectWinningBidderActivity activity;

    ExclusivePaymentTwoListener(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked){
        if(checked && this.activity.paymentTwoCheckBox.isChecked())
            this.activity.paymentTwoCheckBox.setChecked(false);
    }
}


/* ExclusivePaymentTwoListener
 * 两种支付方式互斥监听器
 */
