/*
 * Popup for choosing a vehicle class. After wiring the close, cancel and confirm listeners, it
 * posts the SupplyGoods.GetVehicleClass service for the current CityId and hands the response to
 * CarTypeListCallback. The two hidden label views are kept as fields. The intro box and its four
 * size and price views are passed to the callback so it can fill them in.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class PopupCarTypeActivity extends BaseActivity {
	TextView labelIdView;
	TextView labelNameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_car_type);

		LinearLayout popupLayoutLeft = (LinearLayout) findViewById(R.id.topLayout);
		popupLayoutLeft.setOnClickListener(new CarTypeCloseListener(this));
		Button btnClose = (Button) findViewById(R.id.btnClose);
		btnClose.setOnClickListener(new CarTypeCancelListener(this));
		labelIdView = (TextView) findViewById(R.id.hideCheckedLabelId);
		labelNameView = (TextView) findViewById(R.id.hideCheckedLabelName);
		Button btnCheckOk = (Button) findViewById(R.id.btnCheckOk);

		btnCheckOk.setOnClickListener(new CarTypeConfirmListener(
				this));

		final LinearLayout carTypeIntroBox = (LinearLayout) findViewById(R.id.car_type_intro_box);
		final TextView maxSize = (TextView) findViewById(R.id.tv_max_size);
		final TextView maxVolume = (TextView) findViewById(R.id.tv_max_volume);
		final TextView firstKmPrice = (TextView) findViewById(R.id.tv_frist_km_price);
		final TextView superKmPrice = (TextView) findViewById(R.id.tv_super_km_price);

		Map<String, String> params = new HashMap<>();
		params.put("service", "SupplyGoods.GetVehicleClass");
		// The loading dialog is shown before the request starts, and this method does not dismiss
		// it.
		loading.show("加载中…");
		// The city id goes on the query string, while the service name travels in the POST body.
		String postUrl = "http://203.0.113.10:82/?city_id=" + this.CityId;
		HttpClient.post(postUrl, params, new CarTypeListCallback(
				this, carTypeIntroBox, maxSize, maxVolume,
				firstKmPrice, superKmPrice));
	}
}
