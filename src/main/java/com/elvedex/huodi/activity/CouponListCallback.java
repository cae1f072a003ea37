/*
 * Handles the coupon-list response for ShipperCouponActivity. It picks which array to read from
 * the activity's source, turns each entry into a CouponEntity appended to activity.coupons, then
 * binds a CouponAdapter over that list and, in pay mode, a CouponItemClickListener. Since coupons
 * only grows here, callers clear it before loading page 1, as CouponRefreshListener and
 * ExchangeResultCallback do. The loading indicator is dismissed on failure, on success and after a
 * parse error.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.CouponEntity;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * Parses a coupon page into activity.coupons and attaches a new adapter holding all of them.
 */
class CouponListCallback extends ResponseHandler {
    final ShipperCouponActivity activity;
    final boolean isLoadMore;

    CouponListCallback(ShipperCouponActivity shipperCouponActivity, boolean isLoadMore) {
        super();
        this.activity = shipperCouponActivity;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        JSONArray array = null;
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            // The msg value is discarded, but getString still throws if the key is missing, which
            // sends the whole response to the catch block.
            data.getString("msg");
            if (code.equals("0")) {
                // Without a source both the usable and the invalid coupons are listed together
                if (this.activity.source.equals("")) {
                    JSONArray normalList = data.getJSONObject("info").getJSONArray("normal_coupons_list");
                    JSONArray failureList = data.getJSONObject("info").getJSONArray("failure_coupons_list");
                    array = new JSONArray(Utils.joinJSONArray(normalList, failureList));
                } else {
                    array = data.getJSONObject("info").getJSONArray("coupons_list");
                }
                // With an empty array nothing is added and the list keeps whatever adapter it
                // already had.
                if (array.length() > 0) {
                    int i = 0;
                    while (i < array.length()) {
                        // selectedCoupon is overwritten for each entry and ends up holding the
                        // last one parsed.
                        this.activity.selectedCoupon = new CouponEntity();
                        this.activity.selectedCoupon.setId(array.getJSONObject(i).getString("id"));
                        this.activity.selectedCoupon.setState(array.getJSONObject(i).getString("state"));
                        this.activity.selectedCoupon.setCouponsName(array.getJSONObject(i).getString("coupons_name"));
                        this.activity.selectedCoupon.setCouponsCode(array.getJSONObject(i).getString("coupons_code"));
                        this.activity.selectedCoupon.setCouponsConditions(array.getJSONObject(i).getString("coupons_conditions"));
                        this.activity.selectedCoupon.setPreferentialAmount(array.getJSONObject(i).getString("preferential_amount"));
                        this.activity.selectedCoupon.setEndTime(StringUtils.TimeStamp2Date(array.getJSONObject(i).getString("end_time"), "yyyy-MM-dd"));
                        // is_available is read only in pay mode, so entries from other sources
                        // need not carry it and it is not set on their entities.
                        if (this.activity.source.equals("pay")) {
                            this.activity.selectedCoupon.setIsAvailable(array.getJSONObject(i).getString("is_available"));
                        }
                        this.activity.coupons.add(this.activity.selectedCoupon);
                        i++;
                    }
                    // The adapter is given the whole activity.coupons list, earlier pages
                    // included, not just this page's entries.
                    QuickAdapter couponAdapter = new CouponAdapter(this, this.activity.mContext, R.layout.item_list_coupon, this.activity.coupons);
                    if (!this.isLoadMore) {
                        this.activity.couponListView.setAdapter(couponAdapter);
                    } else {
                        // A further page attaches the new adapter as well, so the list shows the
                        // appended rows.
                        this.activity.couponListView.setAdapter(couponAdapter);
                    }
                    // Called after setAdapter, once the new rows are in place.
                    Utils.setListViewHeightBasedOnChildren(this.activity.couponListView);
                    if (this.activity.source.equals("pay")) {
                        this.activity.couponListView.setOnItemClickListener(new CouponItemClickListener(this));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }
        // Runs after the catch, so even a malformed response dismisses the loader.
        this.activity.loading.dismiss();
    }
}
