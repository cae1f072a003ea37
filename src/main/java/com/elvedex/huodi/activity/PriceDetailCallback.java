/*
 * Fills the price detail screen from a price reply that also carries a discount and a service fee.
 * On code "0" it clamps a negative total to zero, fills the price views and stores the route
 * coordinates. It switches to the service-fee layout when the activity has a serviceFee, then
 * makes the route map clickable. A failure or malformed reply only dismisses the loading dialog.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.view.View;

import com.elvedex.huodi.utils.StringUtils;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class PriceDetailCallback extends ResponseHandler {
    final DemandSystemPriceDetailActivity activity;

    PriceDetailCallback(DemandSystemPriceDetailActivity demandSystemPriceDetailActivity) {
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
                JSONObject jSONObject2 = jSONObject.getJSONObject("info");
                // The reply string variable is reused for the displayed total. A negative total
                // such as "-3.2" is replaced by "0.0", while a non-negative total keeps its
                // original text.
                str = jSONObject2.getString("total_price");
                if (Float.valueOf(jSONObject2.getString("total_price")).floatValue() < 0.0f) {
                    str = "0.0";
                }
                this.activity.totalPriceText.setText(str);
                this.activity.totalKmText.setText("(" + jSONObject2.getString("total_km") + "公里)");
                this.activity.firstPriceText.setText(jSONObject2.getString("frist_price"));
                // The over-distance fee is super_km_price times super_km, formatted with "#0.0".
                // For example, 2 per km over 5.5 km gives 11.0.
                this.activity.superKmFeeText.setText(StringUtils.toDecimal(String.valueOf(Float.valueOf(jSONObject2.getString("super_km_price")).floatValue() * Float.valueOf(jSONObject2.getString("super_km")).floatValue()), "#0.0"));
                this.activity.carTypeText.setText("起步价(" + jSONObject2.getString("car_type_name") + ")");
                this.activity.superKmText.setText("超里程(" + jSONObject2.getString("super_km") + "公里)");
                this.activity.insurancePriceText.setText(jSONObject2.getString("insurance_price"));
                // The discount and the service fee are both shown as deductions with a leading
                // minus sign.
                this.activity.preferentialText.setText("-" + jSONObject2.getString("preferential_amount"));
                this.activity.serviceText.setText(jSONObject2.getString("service"));
                this.activity.tipText.setText(jSONObject2.getString("tip"));
                this.activity.startCoordinate = jSONObject2.getString("start_coordinate");
                this.activity.passCoordinate = jSONObject2.getString("pass_coordinate");
                this.activity.endCoordinate = jSONObject2.getString("end_coordinate");
                // This branch depends on activity state set before the reply, not on the reply
                // itself. When serviceFee is null, the normal price layout stays as it was.
                if (this.activity.serviceFee != null) {
                    this.activity.normalPriceLayout.setVisibility(View.GONE);
                    this.activity.normalPriceHint.setVisibility(View.GONE);
                    this.activity.serviceFeeLayout.setVisibility(View.VISIBLE);
                    this.activity.serviceFeeText.setText("- " + jSONObject2.getString("service_fee"));
                }
                // This is attached only after a successful reply, so the route map does nothing
                // when clicked until then.
                this.activity.routeMapView.setOnClickListener(new PriceDetailCallbackMapClickListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(this.activity.TAG, e.getMessage().toString());
        }
        this.activity.loading.dismiss();
    }
}
