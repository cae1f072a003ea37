/*
 * Returns the filter choices by putting the toString form of selectedCarTypes and selectedLabels
 * into an Intent as car_type_ids and label_ids, then sets result 10011 and finishes.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;

class FilterCarConfirmListener implements View.OnClickListener {

	final PopupFilterCarActivity activity;

	FilterCarConfirmListener(PopupFilterCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent data = new Intent();
		data.putExtra("car_type_ids", activity.selectedCarTypes.toString());
		data.putExtra("label_ids", activity.selectedLabels.toString());
		activity.setResult(10011, data);
		activity.finish();
	}

}
