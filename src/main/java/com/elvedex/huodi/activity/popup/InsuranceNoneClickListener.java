/*
 * Selects the no-insurance option by checking radioNoInsurance, unchecking radioButton5 in each
 * list row and storing "0" as both the chosen id and the price.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;
import android.widget.RadioButton;

import com.elvedex.huodi.R;

class InsuranceNoneClickListener implements View.OnClickListener {

	final PopupInsuranceActivity activity;

	InsuranceNoneClickListener(PopupInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.radioNoInsurance.setChecked(true);
		
		RadioButton radioChecked = null;
		// getChildCount covers only rows present as child views, and each of those rows must
		// contain radioButton5.
		for (int i = 0; i < activity.insuranceListView.getChildCount(); i++) {
			View subView = activity.insuranceListView.getChildAt(i);

			radioChecked = (RadioButton) subView
					.findViewById(R.id.radioButton5);
			radioChecked.setChecked(false);
		}
		
		activity.checkedLabelId.setTag("0");
		activity.checkedLabelId.setText("0");
	}

}
