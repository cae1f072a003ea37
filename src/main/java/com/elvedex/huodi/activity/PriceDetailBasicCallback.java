/*
 * Fills the system price detail screen from a price reply. On code "0" it copies the "info" fields
 * into the price views and stores the three route coordinates on the activity. Only after that
 * does it make the route map clickable. Any other code leaves the views unchanged, and the loading
 * dialog is dismissed after every reply or failure.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.utils.StringUtils;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class PriceDetailBasicCallback extends ResponseHandler {
    final DemandSystemPriceDetailActivity activity;

    PriceDetailBasicCallback(DemandSystemPriceDetailActivity demandSystemPriceDetailActivity) {
        this.activity = demandSystemPriceDetailActivity;
    }

    public void onFailure(Request call, IOException iOException) {
        super.onFailure(call, iOException);
        this.activity.loading.dismiss();
    }

    public void onSuccess(String str) {
        super.onSuccess(str);
        try {
            JSONObject jSONObject = new JSONObject(str).getJSONObject("data");
            String string = jSONObject.getString("code");
            jSONObject.getString("msg");
            if (string.equals("0")) {
                jSONObject = jSONObject.getJSONObject("info");
                this.activity.totalPriceText.setText(jSONObject.getString("total_price"));
                this.activity.totalKmText.setText(jSONObject.getString("total_km") + "公里");
                this.activity.firstPriceText.setText(jSONObject.getString("frist_price"));
                // The over-distance fee is computed here as super_km_price times super_km and
                // formatted with the pattern "#0.0". For example, 3.5 per km over 7 km gives 24.5.
                this.activity.superKmFeeText.setText(StringUtils.toDecimal(String.valueOf(Float.valueOf(jSONObject.getString("super_km_price")).floatValue() * Float.valueOf(jSONObject.getString("super_km")).floatValue()), "#0.0"));
                this.activity.carTypeText.setText("起步价(" + jSONObject.getString("car_type_name") + ")");
                this.activity.superKmText.setText("超里程(" + jSONObject.getString("super_km") + "公里)");
                this.activity.insurancePriceText.setText(jSONObject.getString("insurance_price"));
                this.activity.serviceText.setText(jSONObject.getString("service"));
                this.activity.tipText.setText(jSONObject.getString("tip"));
                // The coordinates live on the activity because the map click listener reads them
                // at click time, not now.
                this.activity.startCoordinate = jSONObject.getString("start_coordinate");
                this.activity.passCoordinate = jSONObject.getString("pass_coordinate");
                this.activity.endCoordinate = jSONObject.getString("end_coordinate");
                // This is registered only on success, so the route map has no click action until a
                // valid reply arrives.
                this.activity.routeMapView.setOnClickListener(new PriceDetailBasicMapClickListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(this.activity.TAG, e.getMessage().toString());
        }
        this.activity.loading.dismiss();
    }
}
