/*
 * Fills the insurance detail screen from the server reply. It reads the info object inside data,
 * copies five text fields into the activity's views, then closes the loading dialog. A network
 * failure also closes the dialog.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 加载保险详情
 */
class InsuranceDetailCallback extends ResponseHandler {

	final InsuranceDetailActivity activity;

	InsuranceDetailCallback(InsuranceDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request call, IOException e) {
		super.onFailure(call, e);

		(activity.loading).dismiss();
	}

	@Override
	public void onSuccess(String str) {
		super.onSuccess(str);

		JSONObject dataJson, infoJson;
		// Fields are set one by one, so if a later key is missing, the earlier views keep their
		// new text and the rest stay unchanged. The error is only printed.
		try {
			dataJson = new JSONObject(str).getJSONObject("data");
			infoJson = dataJson.getJSONObject("info");
			activity.insuredTypeView.setText(infoJson.getString("insured_type"));
			activity.insuredAmountView.setText(infoJson.getString("insured_amount"));
			activity.compensateAmountView.setText(infoJson.getString("compensate_amount"));
			activity.insuredIntroduceView.setText(infoJson.getString("insured_introduce"));
			activity.insuredDetailsView.setText(infoJson.getString("insured_details"));
		} catch (JSONException e) {
			e.printStackTrace();
		}

		(activity.loading).dismiss();
	}

}
