/*
 * Toggle handler for the check boxes LoadIntroCallback builds from personal_list. Checking whitens
 * the text and adds the box's tag, the label id, to selectedLabelIds; unchecking restores #68b5f9
 * and removes the id. The activity is reached through the callback that created the listener.
 */
package com.elvedex.huodi.activity;

import android.graphics.Color;
import android.widget.CompoundButton;

class PersonalLabelCheckListener implements CompoundButton.OnCheckedChangeListener {
    final LoadIntroCallback parent;

    PersonalLabelCheckListener(LoadIntroCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            buttonView.setTextColor(Color.WHITE);
            this.parent.activity.selectedLabelIds.add(buttonView.getTag().toString());
            return;
        }
        buttonView.setTextColor(Color.parseColor("#68b5f9"));
        this.parent.activity.selectedLabelIds.remove(buttonView.getTag().toString());
    }
}
