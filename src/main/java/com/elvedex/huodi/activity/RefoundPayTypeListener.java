/*
 * Stores the checked radio button's tag in the activity's way field, so the activity keeps the
 * option's tag string rather than its view id.
 */
package com.elvedex.huodi.activity;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class RefoundPayTypeListener implements RadioGroup.OnCheckedChangeListener {
    final RefoundActivity activity;

    RefoundPayTypeListener(RefoundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton rb = (RadioButton) activity.findViewById(checkedId);
        activity.way = rb.getTag().toString();
    }
}
