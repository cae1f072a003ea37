/*
 * Handles the HTTP response for one page of demand orders on DriverMainActivity. When the code
 * inside data is "0", it fills the vehicle-type filter list once and appends each order in
 * data.info to the activity's orderList. It then reads the stored GPS position and binds a new
 * DemandOrderAdapter. On an empty page it shows the no-data text after a refresh, or a toast
 * otherwise. Both failure and success end by completing the pull, clearing loadingMore and
 * dismissing the loading dialog, which lets DriverMainRefreshListener accept the next pull.
 */
package com.elvedex.huodi.activity.driver;

import android.util.Log;
import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.CarTypeItem;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses one page of demand orders. refresh true means page 1; false means a page appended to
 * orderList.
 */
class DriverDemandCallback extends ResponseHandler {

    /**
     * The activity whose views and fields this callback reads and writes; the adapter and
     * listeners created here reach the activity through this field.
     */
    final DriverMainActivity activity;

    /**
     * True for a page-1 reload; it decides whether an empty page clears the list or only shows a
     * toast.
     */
    final boolean refresh;

    DriverDemandCallback(DriverMainActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        // On a network failure orderList is left unchanged; only the loading state is reset.
        super.onFailure(call, e);
        this.activity.orderListView.onRefreshComplete();
        this.activity.loadingMore = false;
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String responseText) {
        super.onSuccess(responseText);
        try {
            // The expected shape is a top-level object whose "data" holds "code", "msg", "info"
            // and "vehicle_type". A missing key throws JSONException, which skips the rest of the
            // parsing down to the catch below.
            JSONObject jsonObject = new JSONObject(responseText).getJSONObject("data");

            String code = jsonObject.getString("code");
            String message = jsonObject.getString("msg");

            if (code.equals("0")) {
                JSONArray demandList = jsonObject.getJSONArray("info");
                // The vehicle_type array is read on every page, even when the filter list is
                // already built, so a page without it fails as a whole.
                JSONArray carTypeArray = jsonObject.getJSONArray("vehicle_type");

                // The vehicle type list is built only once, from the first successful response;
                // later responses skip it while queryParams holds entries.
                if (this.activity.queryParams.size() <= 0) {
                    for (int i = 0; i < carTypeArray.length(); i++) {
                        // Each filter row maps "title" to the vehicle type name and "id" to
                        // vehicle_class_id. SimpleAdapter binds these to item_name and hide_id,
                        // and CarTypeItemClickListener reads hide_id back.
                        Map<String, String> map = new HashMap<>();
                        map.put("title", carTypeArray.getJSONObject(i).getString("car_type"));
                        map.put("id", carTypeArray.getJSONObject(i).getString("vehicle_class_id"));
                        this.activity.queryParams.add(map);
                    }

                    SimpleAdapter adapter = new SimpleAdapter(
                            this.activity.mContext,
                            this.activity.queryParams,
                            R.layout.item_list_filter_car_type,
                            new String[]{"title", "id"},
                            new int[]{R.id.item_name, R.id.hide_id});

                    this.activity.carTypeListView.setAdapter(adapter);
                    this.activity.carTypeListView.setOnItemClickListener(new CarTypeItemClickListener(DriverDemandCallback.this));
                }

                if (demandList.length() > 0) {
                    for (int i = 0; i < demandList.length(); i++) {
                        // A new item is created on each pass, so every list entry is a separate
                        // object; after the loop selectedCarType refers to the last order on the
                        // page.
                        this.activity.selectedCarType = new CarTypeItem();

                        this.activity.selectedCarType.setId(demandList.getJSONObject(i).getString("id"));
                        this.activity.selectedCarType.setDeliverTime(demandList.getJSONObject(i).getString("deliver_time"));
                        this.activity.selectedCarType.setDistance(demandList.getJSONObject(i).getString("distance"));

                        this.activity.selectedCarType.setStartMapAddress(demandList.getJSONObject(i).getString("start_map_address"));

                        this.activity.selectedCarType.setPassCity(demandList.getJSONObject(i).getString("pass_city"));
                        // org.json's getString also returns numbers as text, so pass_count and
                        // is_offer parse whether the server sends them as numbers or as numeric
                        // strings.
                        this.activity.selectedCarType.setPassCount(Integer.valueOf(demandList.getJSONObject(i).getString("pass_count")));

                        this.activity.selectedCarType.setEndMapAddress(demandList.getJSONObject(i).getString("end_map_address"));
                        this.activity.selectedCarType.setCarType(demandList.getJSONObject(i).getString("car_type"));

                        this.activity.selectedCarType.setPrice(demandList.getJSONObject(i).getString("price"));
                        this.activity.selectedCarType.setTip(demandList.getJSONObject(i).getString("tip"));

                        this.activity.selectedCarType.setStatus(demandList.getJSONObject(i).getString("status"));
                        this.activity.selectedCarType.setIsOffer(Integer.valueOf(demandList.getJSONObject(i).getString("is_offer")));
                        this.activity.selectedCarType.setDriverMoney(demandList.getJSONObject(i).getString("driver_money"));

                        this.activity.selectedCarType.setStartCoordinate(demandList.getJSONObject(i).getString("start_coordinate"));
                        this.activity.selectedCarType.setPassCoordinate(demandList.getJSONObject(i).getString("pass_coordinate"));
                        this.activity.selectedCarType.setEndCoordinate(demandList.getJSONObject(i).getString("end_coordinate"));

                        this.activity.orderList.add(this.activity.selectedCarType);
                    }
                    // The position is read after the orders are parsed and before the adapter is
                    // built. Empty stored strings leave the activity's previous values in place,
                    // and the adapter treats a zero latitude as an unknown location.
                    String userGpsLat = PreferencesUtil.getPrefString(this.activity.mContext, "userGpsLat", "");
                    String userGpsLng = PreferencesUtil.getPrefString(this.activity.mContext, "userGpsLng", "");

                    if (!userGpsLat.equals("")) {
                        this.activity.userGpsLat = Double.valueOf(userGpsLat);
                    }
                    if (!userGpsLng.equals("")) {
                        this.activity.userGpsLng = Double.valueOf(userGpsLng);
                    }

                    // The list view is given a fresh adapter over the same orderList on every
                    // page.
                    QuickAdapter<CarTypeItem> adapter = new DemandOrderAdapter(DriverDemandCallback.this, this.activity.mContext, R.layout.item_list_demand_order, this.activity.orderList);
                    // A fresh adapter is built over the same orderList and attached to the list
                    // view on every page.
                    this.activity.orderListView.setAdapter(adapter);

                    this.activity.noDataText.setVisibility(View.GONE);
                } else if (this.refresh) {
                    // On an empty first page the old rows are removed and the adapter is detached,
                    // so the list shows only the no-data text.
                    this.activity.orderList.clear();
                    this.activity.orderListView.setAdapter(null);
                    this.activity.noDataText.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this.activity.mContext, "已经没有更多啦…", Toast.LENGTH_SHORT).show();
                }
            } else {
                // A non-zero code shows the server's msg text and leaves orderList unchanged.
                Toast.makeText(this.activity.mContext, message, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(this.activity.TAG, "error info：" + e.getMessage());
        }
        // The pull animation is completed, loadingMore cleared and the loading dialog closed after
        // every response, even when parsing failed.
        this.activity.orderListView.onRefreshComplete();
        this.activity.loadingMore = false;
        this.activity.loading.dismiss();
    }
}
