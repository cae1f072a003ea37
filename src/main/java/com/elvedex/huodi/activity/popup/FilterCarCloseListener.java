/*
 * Finishes PopupFilterCarActivity on click, and this listener returns no filter data.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class FilterCarCloseListener implements View.OnClickListener {

	final PopupFilterCarActivity activity;

	FilterCarCloseListener(PopupFilterCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		this.activity.finish();
	}

}
