/*
 * Copies the checked radio button's tag into payWay, which the submit check and
 * RechargeOrderCallback read to choose the payment route.
 */
package com.elvedex.huodi.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RechargePayTypeListener implements RadioGroup.OnCheckedChangeListener {
    final RechargeActivity activity;

    RechargePayTypeListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) activity.findViewById(checkedId);
        activity.payWay = rb.getTag().toString();
    }
}
