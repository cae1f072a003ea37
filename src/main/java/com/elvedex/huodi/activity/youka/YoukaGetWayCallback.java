/*
 * Fills the apply screen's spinner1 from the reply listing get_way_name values. When data.code is
 * "0", each entry of the info array adds its name, in order, to an ArrayAdapter that uses the
 * platform's simple spinner layouts. Unusable reply text shows a toast, JSON errors are printed,
 * and a non-zero code changes nothing. Every reply that reaches onResponse ends by dismissing the
 * loading indicator.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.elvedex.huodi.utils.JsonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class YoukaGetWayCallback extends com.netutil.http.client.callback.StringCallback {

    final YoukaApplyActivity activity;

    YoukaGetWayCallback(YoukaApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(okhttp3.Call request, Exception e) {
        Log.e(activity.TAG, "GetYKGetWay error", e);
        Toast.makeText(activity.mContext, "网络错误，请重试！", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResponse(okhttp3.Call request, String response) {
        Log.d(activity.TAG, "GetYKGetWay:" + response.toString());

        JSONObject resultObj = JsonUtil.stringToJson(response);
        if (resultObj != null) {
            try {
                JSONObject dataObj = resultObj.getJSONObject("data");
                String code = dataObj.getString("code");
                String msg = dataObj.getString("msg");
                // A non-zero code is ignored silently, leaving any earlier adapter on spinner1 in
                // place.
                if (code.equals("0")) {
                    JSONArray shopgetway = dataObj.getJSONArray("info");
                    ArrayList<String> spinnerList = new ArrayList<>();
                    for (int i = 0; i < shopgetway.length(); i++) {
                        JSONObject shopgetwayOb = shopgetway.getJSONObject(i);
                        // Spinner positions follow the info array indices. For example, the third
                        // entry's get_way_name sits at position 2.
                        spinnerList.add(shopgetwayOb.getString("get_way_name"));
                    }
                    ArrayAdapter adapterWay = new ArrayAdapter(activity.mContext, android.R.layout.simple_spinner_item, spinnerList);
                    // The closed spinner uses simple_spinner_item, while the opened list uses
                    // simple_spinner_dropdown_item.
                    adapterWay.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    activity.spinner1.setAdapter(adapterWay);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity.mContext, "服务数据错误，请重试！", Toast.LENGTH_SHORT).show();
        }
        activity.loading.dismiss();
    }



}
