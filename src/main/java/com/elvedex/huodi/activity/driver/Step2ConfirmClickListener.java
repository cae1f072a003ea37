/*
 * Click handler that only asks its DriverJoinStep2Activity to open the image picker and holds no
 * state beyond that activity reference.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;

class Step2ConfirmClickListener
		implements
			android.view.View.OnClickListener {

	final DriverJoinStep2Activity activity;

	Step2ConfirmClickListener(DriverJoinStep2Activity driverjoinstep2activity) {
		this.activity = driverjoinstep2activity;
	}

	@Override
	public void onClick(View view) {
				activity.showImagePicker();
	}
}
