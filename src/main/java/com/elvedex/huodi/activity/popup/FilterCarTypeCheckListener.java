/*
 * Tracks car-type toggles: checking a box whitens its text and adds its tag string to
 * selectedCarTypes. Unchecking restores #68b5f9 and removes that string, so the collection mirrors
 * the checked boxes.
 */
package com.elvedex.huodi.activity.popup;

import android.graphics.Color;
import android.widget.CompoundButton;

class FilterCarTypeCheckListener implements CompoundButton.OnCheckedChangeListener {

	final FilterCarTypeCallback outer;

	FilterCarTypeCheckListener(FilterCarTypeCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			buttonView.setTextColor(Color.WHITE);
			outer.activity.selectedCarTypes.add(buttonView
					.getTag().toString());
		} else {
			buttonView.setTextColor(Color.parseColor("#68b5f9"));
			outer.activity.selectedCarTypes
					.remove(buttonView.getTag().toString());
		}
	}

}
