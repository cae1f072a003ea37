/*
 * Loads station data for the map screen. When data.code is "0", it reads info.default_row and
 * centres the map on that row's coordinates. It shows the row's dock_address and keeps the raw
 * coordinate string as the address view's tag and in activity.endPoint. It then hands info.list to
 * activity.addMarkers. Other codes show an error dialog, JSON errors are only logged, and both
 * success and failure dismiss the loading indicator.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class YoukaCarStationInfoCallback extends ResponseHandler {

    final YoukaCarStationActivity activity;

    YoukaCarStationInfoCallback(YoukaCarStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(activity.TAG, "content:" + content);

        try {
            JSONObject resultObj = new JSONObject(content);
            JSONObject dataObj = resultObj.getJSONObject("data");
            String code = dataObj.getString("code");
            String msg = dataObj.getString("msg");

            if (code.equals("0")) {
                JSONObject dataInfoObj = dataObj.getJSONObject("info");
                JSONObject defaultRowObj = dataInfoObj.getJSONObject("default_row");
                JSONArray listObj = dataObj.getJSONObject("info").getJSONArray("list");

                // address_coordinates is split as "longitude,latitude", so index 0 is the
                // longitude and index 1 the latitude. For example, "116.40,39.90" centres on
                // latitude 39.90, longitude 116.40. Fewer than two parts throw
                // ArrayIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException; the JSONException catch handles neither.
                String[] addressArr = defaultRowObj.getString("address_coordinates").split(",");

                double latitude = Double.parseDouble(addressArr[1]);
                double longitude = Double.parseDouble(addressArr[0]);
                activity.tvNowAddress.setText(defaultRowObj.getString("dock_address"));
                // The tag and endPoint keep the unsplit string in the same longitude,latitude
                // order.
                activity.tvNowAddress.setTag(defaultRowObj.getString("address_coordinates"));
                // changeLatLng moves only the centre and keeps the current zoom.
                activity.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
                activity.endPoint = defaultRowObj.getString("address_coordinates");

                // Markers are added only after the map has been centred on the default row.
                activity.addMarkers(listObj);

            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("服务数据读取失败，请重试！")
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }

}
