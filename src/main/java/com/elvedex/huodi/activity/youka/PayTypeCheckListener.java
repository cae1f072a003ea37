/*
 * Records the chosen payment method by copying the checked RadioButton's tag into the activity's
 * payWay. The submit listener requires payWay to be non-empty, and the deposit callback compares
 * it with "1" and "2".
 */
package com.elvedex.huodi.activity.youka;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class PayTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
    final YoukaRechargeStep2Activity activity;

    PayTypeCheckListener(YoukaRechargeStep2Activity youkaRechargeStep2Activity) {
        this.activity = youkaRechargeStep2Activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        this.activity.payWay = ((RadioButton) this.activity.findViewById(checkedId)).getTag().toString();
    }
}
