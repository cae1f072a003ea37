/*
 * Copies the tag of the newly checked radio button into payType and refreshes the amount with
 * false. Each pay-method button's tag must therefore hold its payType code, such as "1" or "2".
 */
package com.elvedex.huodi.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class PayMethodCheckedListener implements RadioGroup.OnCheckedChangeListener {
    DemandPayActivity activity;

    PayMethodCheckedListener(DemandPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) activity.findViewById(checkedId);
        activity.payType = rb.getTag().toString();
        activity.refreshPayAmount(false);
    }
}
