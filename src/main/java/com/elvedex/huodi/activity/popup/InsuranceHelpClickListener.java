/*
 * Opens HelpActivity over the insurance popup with extras id "8" and a fixed Chinese
 * insurance-agreement title, leaving the popup open beneath.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.HelpActivity;

class InsuranceHelpClickListener implements View.OnClickListener {

	final PopupInsuranceActivity activity;

	InsuranceHelpClickListener(PopupInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("id", "8");
		intent.putExtra("title", "云途货运的保险协议");
		intent.setClass(activity.mContext, HelpActivity.class);
		activity.startActivity(intent);
	}

}
