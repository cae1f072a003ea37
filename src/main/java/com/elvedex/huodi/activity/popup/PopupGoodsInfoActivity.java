/*
 * Popup for goods details. The top area, back button and confirm button each get a listener
 * holding this activity. The full label list is then requested from Label.GetAllLabel with the
 * loading dialog shown, and GoodsLabelCallback handles the reply.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class PopupGoodsInfoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_goods_info);

		LinearLayout goodsInfoPopupTopLayout = (LinearLayout) findViewById(R.id.goodsInfoTopLayout);
		goodsInfoPopupTopLayout.setOnClickListener(new GoodsInfoCloseListener(
				this));
		Button btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new GoodsInfoBackListener(this));
		Button btnCheckOk = (Button) findViewById(R.id.btnCheckOk);
		btnCheckOk.setOnClickListener(new GoodsInfoConfirmListener(
				this));

		Map<String, String> params = new HashMap<String, String>();
		params.put("service", "Label.GetAllLabel");
		// The dialog is shown just before the request, and this method does not dismiss it.
		this.loading.show("加载中…");
		String postUrl = "http://203.0.113.10:82/";
		HttpClient.post(postUrl, params, new GoodsLabelCallback(this));
	}
}
