/*
 * Records the label chosen in GoodsLabelCallback's group: checking a button turns its text white
 * and writes this label's id and name into the two hidden views. Unchecking only restores colour
 * #68b5f9.
 */
package com.elvedex.huodi.activity.popup;

import android.graphics.Color;
import android.widget.CompoundButton;
import android.widget.TextView;

class GoodsLabelCheckListener implements CompoundButton.OnCheckedChangeListener {

	final GoodsLabelCallback outer;
	final TextView labelIdView;
	final String labelId;
	final TextView labelNameView;
	final String labelName;

	GoodsLabelCheckListener(GoodsLabelCallback outer,
			TextView labelIdView, String labelId, TextView labelNameView,
			String labelName) {
		this.outer = outer;
		this.labelIdView = labelIdView;
		this.labelId = labelId;
		this.labelNameView = labelNameView;
		this.labelName = labelName;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			buttonView.setTextColor(Color.WHITE);
			labelIdView.setText(labelId);
			labelNameView.setText(labelName);
		} else {
			// Nothing is cleared here, because when the group switches buttons the newly checked
			// one overwrites the views.
			buttonView.setTextColor(Color.parseColor("#68b5f9"));
		}
	}

}
