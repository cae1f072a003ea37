/*
 * Records the chosen payment method by copying the checked radio button's tag string into the
 * activity's payWay field.
 */
package com.elvedex.huodi.activity.youka;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class HandleDiscountRadioListener implements RadioGroup.OnCheckedChangeListener{

    final HandleDiscountBuyActivity activity;

    HandleDiscountRadioListener(HandleDiscountBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int radioButtonId) {
        RadioButton rb = (RadioButton) activity.findViewById(radioButtonId);
        // Every button in the group needs a tag, because its string form becomes payWay.
        activity.payWay = rb.getTag().toString();
    }
}
