/*
 * Finishes PopupGoodsInfoActivity on click, and this listener sets no goods data.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class GoodsInfoBackListener implements View.OnClickListener {

	final PopupGoodsInfoActivity activity;

	GoodsInfoBackListener(PopupGoodsInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		this.activity.finish();
	}

}
