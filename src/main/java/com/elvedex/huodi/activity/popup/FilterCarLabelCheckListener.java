/*
 * Reacts to a label box being toggled: a checked box turns its text white and adds its tag string
 * to the activity's selectedLabels. An unchecked box gets colour #68b5f9 back and its tag is
 * removed.
 */
package com.elvedex.huodi.activity.popup;

import android.graphics.Color;
import android.widget.CompoundButton;

class FilterCarLabelCheckListener implements CompoundButton.OnCheckedChangeListener {

	final FilterCarLabelCallback outer;

	FilterCarLabelCheckListener(FilterCarLabelCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			buttonView.setTextColor(Color.WHITE);
			outer.activity.selectedLabels.add(buttonView
					.getTag().toString());
		} else {
			buttonView.setTextColor(Color.parseColor("#68b5f9"));
			outer.activity.selectedLabels
					.remove(buttonView.getTag().toString());
		}
	}

}
