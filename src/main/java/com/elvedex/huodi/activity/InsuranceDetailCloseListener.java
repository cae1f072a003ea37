/*
 * Closes the insurance detail screen when the attached view is tapped, by finishing the activity
 * it was given.
 */
package com.elvedex.huodi.activity;

import android.view.View;

/**
 * 关闭页面
 */
class InsuranceDetailCloseListener implements View.OnClickListener {

	final InsuranceDetailActivity activity;

	InsuranceDetailCloseListener(InsuranceDetailActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}

}
