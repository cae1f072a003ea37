/*
 * Filter popup for available vehicles. onCreate starts two independent requests, one for vehicle
 * classes scoped to CityId and one for all labels, each with its own callback given this activity.
 * It also wires the outside-area tap and the query button. Chosen car types and labels are
 * collected in two string lists that start empty.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.FixGridLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *
 * 车源过滤
 */
public class PopupFilterCarActivity extends BaseActivity {
	ArrayList<String> selectedCarTypes = new ArrayList<String>();
	ArrayList<String> selectedLabels = new ArrayList<String>();

	/**
	 * Grid containers for the vehicle-class and label choices, looked up before either request
	 * starts.
	 */
	FixGridLayout carTypeBox;
	FixGridLayout labelBox;

	private Button queryButton;

	private void loadCarTypes() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("service", "SupplyGoods.GetVehicleClass");
		String postUrl = "http://203.0.113.10:82/?city_id=" + this.CityId;
		HttpClient.post(postUrl, params,
				new FilterCarTypeCallback(this));
	}

	private void loadLabels() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("service", "Label.GetAllLabel");
		String postUrl = "http://203.0.113.10:82/";
		HttpClient.post(postUrl, params,
				new FilterCarLabelCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_filter_car);

		LinearLayout popupLayoutLeft = (LinearLayout) findViewById(R.id.popupLayoutLeft);
		popupLayoutLeft.setOnClickListener(new FilterCarCloseListener(this));

		this.carTypeBox = (FixGridLayout) findViewById(R.id.car_type_list_box);
		this.labelBox = (FixGridLayout) findViewById(R.id.label_list_box);
		this.queryButton = (Button) findViewById(R.id.btnQueryCar);

		// Nothing here orders the two responses; each callback handles its own list.
		this.loadCarTypes();
		this.loadLabels();

		this.queryButton.setOnClickListener(new FilterCarConfirmListener(
				this));
	}
}
