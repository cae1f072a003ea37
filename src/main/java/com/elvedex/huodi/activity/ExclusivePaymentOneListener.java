/*
 * Change listener for the payment choices. When the box it watches becomes checked while
 * paymentOneCheckBox is also checked, it unchecks paymentOneCheckBox.
 */
package com.elvedex.huodi.activity;

import android.widget.CompoundButton;

/**
 * 两种支付方式互斥监听器
 */
class ExclusivePaymentOneListener implements CompoundButton.OnCheckedChangeListener {
    final SelectWinningBidderActivity activity;

    ExclusivePaymentOneListener(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked){
        if(checked && this.activity.paymentOneCheckBox.isChecked())
            this.activity.paymentOneCheckBox.setChecked(false);
    }
}


/* ExclusivePaymentOneListener
 * 两种支付方式互斥监听器
 */
