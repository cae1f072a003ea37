/*
 * Opens the photo-source popup for the front of the shipper's ID card. It does the same as the
 * back-side listener except that it sets uploadSide to "front", along with storing this view as
 * the activity's cardImageView.
 */
package com.elvedex.huodi.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.SelectPicPopupWindow;

class FrontImagePickListener implements View.OnClickListener{
	final CertShipperActivity activity;
	final ImageView view;

	FrontImagePickListener(CertShipperActivity activity, ImageView view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// The new popup replaces whatever the activity held in picPopupWindow.
		activity.picPopupWindow = new SelectPicPopupWindow(activity, activity.uploadClickListener);
		activity.picPopupWindow.showAtLocation(activity.findViewById(R.id.activity_cert_shipper), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		activity.cardImageView = view;
		activity.uploadSide = "front";
	}
}
