/*
 * Handles the vehicle class query response for the driver join screen. It parses the JSON into
 * CarType objects and appends them to the activity's carTypes list, then gives the activity's list
 * view an adapter and a click listener and resizes it. The loading dialog is dismissed on network
 * failure and after every parse attempt, whether or not it succeeded.
 */
package com.elvedex.huodi.activity.driver;

import android.util.Log;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.CarType;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class CarTypeQueryCallback extends ResponseHandler {
	final DriverJoinSelectCarTypeActivity activity;

	CarTypeQueryCallback(DriverJoinSelectCarTypeActivity driverjoinselectcartypeactivity) {
		super();
		activity = driverjoinselectcartypeactivity;
	}

	@Override
	public void onFailure(Request call, IOException exception) {
		super.onFailure(call, exception);
		// onSuccess does not run after a network failure, so the dialog must be dismissed here as
		// well.
		activity.loading.dismiss();
	}

	@Override
	public void onSuccess(String content) {
		super.onSuccess(content);
		Log.d("SZHD_LOG", "Query.GetAllVehicleClass=" + content);
		try {
			JSONObject jsonobject = new JSONObject(content).getJSONObject("data");
			String s1 = jsonobject.getString("code");
			// The value is discarded, but getString still throws if "msg" is absent, which sends
			// the response to the catch block so no adapter is set.
			jsonobject.getString("msg");
			// Only code "0" builds the list; any other code skips straight to dismissing the
			// loading dialog.
			if (s1.equals("0")) {
				JSONArray jsonarray = jsonobject.getJSONArray("info");
				for (int i = 0; i < jsonarray.length(); i++) {
					// A fresh CarType is made per entry, so selectedCarType ends up holding the
					// last one parsed; with three entries it is the third.
					activity.selectedCarType = new CarType();
					activity.selectedCarType.setId(jsonarray.getJSONObject(i).getString("id"));
					activity.selectedCarType.setCarType(jsonarray.getJSONObject(i).getString("car_type"));
					activity.selectedCarType
							.setMaxVolume(jsonarray.getJSONObject(i).getString("max_volume"));
					activity.selectedCarType.setMaxSize(jsonarray.getJSONObject(i).getString("max_size"));
					activity.selectedCarType.setMaxLoad(jsonarray.getJSONObject(i).getString("max_load"));
					activity.selectedCarType.setIcon(jsonarray.getJSONObject(i).getString("icon"));
					activity.carTypes.add(activity.selectedCarType);
				}

				// The adapter is built over the activity's own carTypes list, so a row position is
				// also an index into that list, which the click listener relies on.
				CarTypeAdapter carTypeAdapter = new CarTypeAdapter(this, activity.mContext, R.layout.item_list_cert_driver_car_type, activity.carTypes);
				activity.carTypeList.setAdapter(carTypeAdapter);
				activity.carTypeList.setOnItemClickListener(new DriverJoinCarTypeItemClickListener(this));
				Utils.setListViewHeightBasedOnChildren(activity.carTypeList);
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
			Log.d(activity.TAG, jsonexception.getMessage().toString());
		}
		activity.loading.dismiss();
	}
}
