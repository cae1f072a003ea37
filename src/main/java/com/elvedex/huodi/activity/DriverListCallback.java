/*
 * Handles one page of a FindDriverActivity driver query. A code "0" reply with entries turns each
 * JSON object into a DriverEntity appended to the activity's shared drivers list, then rebuilds
 * the adapter and reattaches the item and focus-button listeners. An empty page shows the empty
 * text only on a refresh. Each path ends the pull-to-refresh animation and sets hasMore to false,
 * which FindDriverRefreshListener reads as leave to start the next load.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import com.elvedex.huodi.adapter.DriverAdapter;
import com.elvedex.huodi.db.entity.DriverEntity;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class DriverListCallback extends ResponseHandler {

    final FindDriverActivity activity;
    /**
     * This flag records whether the response answers a refresh. Only then may an empty page show
     * the empty-list text, so loading past the last page keeps the rows already shown.
     */
    final boolean refresh;

    DriverListCallback(FindDriverActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.driverListView.onRefreshComplete();
        // Clearing hasMore lets the next pull retry after a network failure.
        this.activity.hasMore = false;
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject resp = new JSONObject(response);
            JSONObject dataObj = resp.getJSONObject("data");
            String code = dataObj.getString("code");
            String msg = dataObj.getString("msg");
            if (code.equals("0")) {
                JSONArray array = dataObj.getJSONArray("info");
                if (array.length() > 0) {
                    this.activity.emptyText.setVisibility(View.GONE);
                    for (int i = 0; i < array.length(); i++) {
                        // Each row gets a fresh entity that is added to drivers, and
                        // selectedDriver ends up holding the last row parsed.
                        this.activity.selectedDriver = new DriverEntity();
                        this.activity.selectedDriver.setCarOwnerUserId(array.getJSONObject(i).getString("car_owner_user_id"));
                        this.activity.selectedDriver.setLicensePlate(array.getJSONObject(i).getString("license_plate"));
                        this.activity.selectedDriver.setVehicleLoad(array.getJSONObject(i).getString("vehicle_load"));
                        this.activity.selectedDriver.setVehicleLength(array.getJSONObject(i).getString("vehicle_length"));
                        this.activity.selectedDriver.setRealName(array.getJSONObject(i).getString("real_name"));
                        this.activity.selectedDriver.setUserAccount(array.getJSONObject(i).getString("user_account"));
                        this.activity.selectedDriver.setRoleState(array.getJSONObject(i).getString("role_state"));
                        this.activity.selectedDriver.setPortrait(array.getJSONObject(i).getString("portrait"));
                        this.activity.selectedDriver.setScore(array.getJSONObject(i).getString("score"));
                        this.activity.selectedDriver.setIsFocus(array.getJSONObject(i).getString("is_focus"));
                        this.activity.selectedDriver.setCarType(array.getJSONObject(i).getString("car_type"));
                        this.activity.drivers.add(this.activity.selectedDriver);
                    }
                    // A new adapter is built over the whole accumulated list, so after page two it
                    // holds pages one and two. The list view is handed this new adapter each time.
                    this.activity.driverAdapter = new DriverAdapter(this.activity.mContext, this.activity.drivers);
                    this.activity.driverListView.setAdapter(this.activity.driverAdapter);
                    this.activity.driverListView.onRefreshComplete();
                    this.activity.hasMore = false;
                    this.activity.driverListView.setOnItemClickListener(new DriverItemClickListener(this));
                    this.activity.driverAdapter.setListener(new FocusButtonClickListener(this));
                } else {
                    if (this.refresh) {
                        this.activity.emptyText.setVisibility(View.VISIBLE);
                    }
                    this.activity.driverListView.onRefreshComplete();
                    this.activity.hasMore = false;
                }
            } else {
                // A non-zero code shows the server's msg in an error dialog.
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("错误").setContentText(msg).show();
                this.activity.driverListView.onRefreshComplete();
                this.activity.hasMore = false;
            }
        } catch (JSONException e) {
            // A malformed reply still ends the refresh and clears hasMore, so the list can be
            // pulled again.
            e.printStackTrace();
            this.activity.driverListView.onRefreshComplete();
            this.activity.hasMore = false;
        }
        this.activity.loading.dismiss();
    }
}
