/*
 * Loads vehicle classes and the default insurance plan from a server reply into MainActivity. A
 * code 0 reply fills five parallel lists on the activity, one entry per class, and sets the
 * selected class and its prices on several text views, with display text in the view and raw
 * values in its tag. It then builds the car-type pager and tabs and attaches a
 * VehicleTabSelectedListener for later tab changes. After a parsed reply of any code, or a JSON
 * error, it calls loadBannerAd and dismisses the loading dialog; a network failure only dismisses
 * it.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.adapter.CarTypePagerAdapter;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class VehicleClassCallback extends ResponseHandler {
    final MainActivity activity;

    VehicleClassCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // Network failure skips the banner load and only closes the loading dialog.
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);

        Log.d(activity.TAG, "GetVehicleClass=" + response);
        try {
            JSONObject jObject = new JSONObject(response).getJSONObject("data");
            String code = jObject.getString("code");

            if (code.equals("0")) {
                JSONObject jbject = jObject.getJSONObject("info");
                JSONArray jArray = jbject.getJSONArray("vehicleclass");
                JSONObject jObject2 = jbject.getJSONObject("insurance");

                activity.checkInsuranceText.setText(jObject2.getString("insured_type"));
                activity.insuranceIdText.setText(jObject2.getString("id"));
                // The insured amount is kept in the tag so the price sums below can read it back.
                activity.insuranceIdText.setTag(jObject2.getString("insured_amount"));

                // Cleared first so a refresh replaces entries rather than appending them. All five
                // lists share one index, so they must stay the same length.
                activity.titles.clear();
                activity.subtitles.clear();
                activity.labels.clear();
                activity.tags.clear();
                activity.values.clear();

                for (int i = 0; i < jArray.length(); i++) {
                    activity.titles.add(jArray.getJSONObject(i).getString("id"));
                    activity.subtitles.add(jArray.getJSONObject(i).getString("car_type"));
                    activity.labels.add(jArray.getJSONObject(i).getString("frist_price"));
                    activity.tags.add(jArray.getJSONObject(i).getString("frist_km"));
                    activity.values.add(jArray.getJSONObject(i).getString("super_km_price"));

                    // These come from class 0 even when counter later points at another class.
                    if (i == 0) {
                        activity.expectedKm = jArray.getJSONObject(i).getString("frist_price");
                        activity.fareText = jArray.getJSONObject(i).getString("super_km_price");
                    }
                }

                //如果存在置顶的待发布货源，则选中
                if(activity.waitDemandId.equals(""))
                    activity.counter = 0;

                //默认选中第一个车型，同时显示对应的价格
                activity.carTypeIdText.setText(activity.titles.get(activity.counter));
                // counter is kept when waitDemandId is non-empty, so it must then be a valid
                // index. An empty vehicleclass array makes these get calls throw
                // IndexOutOfBoundsException, which the JSONException handler does not catch.
                activity.carTypeIdText.setTag(activity.subtitles.get(activity.counter));

                String totalPrice = activity.labels.get(activity.counter);
                // totalKmValue keeps the base price without insurance.
                activity.totalKmValue = totalPrice;
                //如果购买了保险则需要重新计算总价格
                if(activity.insuranceIdText.getTag() != null){
                    // The tag was set from insured_amount just above, so it is non-null here and
                    // the insurance is always added. Example: frist_price "30" and insured_amount
                    // "5" give 35.0, stored as "35.0". Both must parse as floats, and a
                    // NumberFormatException is not caught below.
                    totalPrice = String.valueOf(Float.valueOf(totalPrice) + Float.valueOf(activity.insuranceIdText.getTag().toString()));
                }
                // The text shows the formatted total while the tag keeps the unformatted sum.
                activity.totalPriceText.setText(StringUtils.toDecimal(totalPrice));
                activity.totalPriceText.setTag(totalPrice);
                activity.totalKmText.setText("(" + activity.tags.get(activity.counter) + "公里)");
                activity.totalKmText.setTag(activity.tags.get(activity.counter));
                // The per-kilometre price is formatted with the "#" pattern for display, and the
                // tag keeps the raw string.
                activity.stepPriceText.setText("超公里：" + StringUtils.toDecimal(activity.values.get(activity.counter), "#") + "元/公里，");
                activity.stepPriceText.setTag(activity.values.get(activity.counter));

                CarTypePagerAdapter adapter = new CarTypePagerAdapter(activity.mContext, activity.getSupportFragmentManager(), activity.subtitles, jArray);
                activity.viewPager.setAdapter(adapter);
                activity.tabLayout.setupWithViewPager(activity.viewPager);
                // Moving the pager to counter makes the visible tab match the class whose prices
                // were just shown.
                activity.viewPager.setCurrentItem(activity.counter);

                // A totalDistance other than "0" triggers loadExpectedFare once the selected class
                // and prices are in place.
                if (!activity.totalDistance.equals("0")) {
                    activity.loadExpectedFare();
                }

                // Attached after the pager is positioned; later tab picks update prices through
                // VehicleTabSelectedListener.
                activity.tabLayout.addOnTabSelectedListener(new VehicleTabSelectedListener(this));
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            Log.d(activity.TAG, e1.getMessage());
            // A malformed reply stops at the failing field and shows a toast asking the user to
            // pull to refresh.
            Toast.makeText(activity.mContext, "车型数据加载出错，请下拉刷新！", Toast.LENGTH_SHORT).show();
        }

        // Runs after the try for every parsed reply, whatever its code, as well as after JSON
        // errors.
        activity.loadBannerAd();
        activity.loading.dismiss();
    }
}
