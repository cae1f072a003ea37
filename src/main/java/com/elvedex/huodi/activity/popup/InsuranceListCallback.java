/*
 * Loads the insurance options: each entry of data.info becomes an InsuranceEntity built from id,
 * insured_type, insured_amount, compensate_amount, insured_introduce and insured_details, and is
 * appended to activity.insuranceList. After the loop, a new InsuranceAdapter over that list is set
 * on the list view together with an ItemPriceClickListener. Failure and success both dismiss the
 * loading dialog.
 */
package com.elvedex.huodi.activity.popup;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

import com.elvedex.huodi.adapter.InsuranceAdapter;
import com.elvedex.huodi.db.entity.InsuranceEntity;
import com.elvedex.huodi.http.ResponseHandler;

class InsuranceListCallback extends ResponseHandler {

	final PopupInsuranceActivity activity;

	InsuranceListCallback(PopupInsuranceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(Request call, IOException e) {
		super.onFailure(call, e);
		activity.loading.dismiss();
	}

	@Override
	public void onSuccess(String rawInfo) {
		super.onSuccess(rawInfo);
		try {
			JSONObject returnInfo = new JSONObject(rawInfo);
			JSONObject dataObjectBox = returnInfo.getJSONObject("data");

			JSONArray insuranceInfo = dataObjectBox.getJSONArray("info");

			for (int i = 0; i < insuranceInfo.length(); i++) {
				// selectedInsurance is reused as a loop temporary, so afterwards it refers to the
				// last entry, or keeps its old value when info is empty.
				activity.selectedInsurance = new InsuranceEntity();
				activity.selectedInsurance.setId(insuranceInfo.getJSONObject(i)
						.getString("id"));
				activity.selectedInsurance.setInsuranceName(insuranceInfo.getJSONObject(i)
						.getString("insured_type"));
				activity.selectedInsurance.setPrice(insuranceInfo.getJSONObject(i)
						.getString("insured_amount"));
				activity.selectedInsurance.setCompensateAmount(insuranceInfo.getJSONObject(i)
						.getString("compensate_amount"));
				activity.selectedInsurance.setInsuredIntroduce(insuranceInfo.getJSONObject(i)
						.getString("insured_introduce"));
				activity.selectedInsurance.setInsuredDetails(insuranceInfo.getJSONObject(i)
						.getString("insured_details"));
				// This appends to the existing list rather than replacing it.
				activity.insuranceList.add(activity.selectedInsurance);
			}
			// This is skipped if any entry fails to parse, so the list view then gets no adapter
			// or click listener from this reply.
			activity.insuranceAdapter = new InsuranceAdapter(
					activity.mContext,
					activity.insuranceList);
			activity.insuranceListView
					.setAdapter(activity.insuranceAdapter);
			activity.insuranceListView
					.setOnItemClickListener(new ItemPriceClickListener(
							this));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.loading.dismiss();
	}
}
