/*
 * Popup that adds a driver to the current user's followed drivers by mobile number. The cancel and
 * favourite buttons each get their own listener, and addFavDriver posts the request.
 */
package com.elvedex.huodi.activity.popup;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class PopupFavDriverActivity extends BaseActivity {
	EditText driverMobileEdit;
	private Button cancelButton;
	private Button favButton;

	/**
	 * Sends the CollectionDriver.AddFocus service with UserId from the base activity and the typed
	 * mobile as entered, with no format or empty check here; the reply goes to
	 * FavDriverAddCallback.
	 */
	final void addFavDriver() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("service", "CollectionDriver.AddFocus");
		params.put("user_id", UserId);
		params.put("driver_mobile", this.driverMobileEdit.getText().toString());
		String postUrl = "http://203.0.113.10:82/";
		HttpClient
				.post(postUrl, params, new FavDriverAddCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_popup_fav_driver);
		this.driverMobileEdit = (EditText) findViewById(R.id.et_driver_mobile);

		this.cancelButton = (Button) findViewById(R.id.btn_cancel);
		this.favButton = (Button) findViewById(R.id.btn_fav_driver);

		this.cancelButton.setOnClickListener(new FavDriverCloseListener(
				this));
		this.favButton.setOnClickListener(new FavDriverSubmitListener(
				this));
	}
}
