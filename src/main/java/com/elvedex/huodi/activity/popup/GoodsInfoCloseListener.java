/*
 * Another dismiss path for PopupGoodsInfoActivity: any click finishes it without a result from
 * here.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class GoodsInfoCloseListener implements View.OnClickListener {

	final PopupGoodsInfoActivity activity;

	GoodsInfoCloseListener(PopupGoodsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		this.activity.finish();
	}

}
