/*
 * Click handler that opens CertMainActivity, starting it through the certification activity's
 * mContext rather than the clicked view.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class CertMainClickListener implements View.OnClickListener {
	final CertShipperActivity activity;

	CertMainClickListener(CertShipperActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.mContext , CertMainActivity.class);
		activity.mContext.startActivity(intent);
	}
}
