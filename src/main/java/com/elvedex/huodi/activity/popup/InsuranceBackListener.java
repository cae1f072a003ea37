/*
 * Finishes PopupInsuranceActivity on click without setting a result here.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class InsuranceBackListener implements View.OnClickListener {

	final PopupInsuranceActivity activity;

	InsuranceBackListener(PopupInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		this.activity.finish();
	}

}
