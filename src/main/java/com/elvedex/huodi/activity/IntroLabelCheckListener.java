/*
 * Keeps a label check box's color and the activity's selectedLabelIds in step. Checking turns the
 * text white and adds the box's tag; unchecking restores the #68b5f9 text and removes the tag.
 * These are the same colors LoadIntroCallback gives boxes when it creates them.
 */
package com.elvedex.huodi.activity;

import android.graphics.Color;
import android.widget.CompoundButton;

class IntroLabelCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SetMyIntroActivity activity;

    IntroLabelCheckListener(SetMyIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(Color.WHITE);
            this.activity.selectedLabelIds.add(buttonView.getTag().toString());
            return;
        }
        buttonView.setTextColor(Color.parseColor("#68b5f9"));
        this.activity.selectedLabelIds.remove(buttonView.getTag().toString());
    }
}
