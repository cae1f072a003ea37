/*
 * Handles the ad response. The JSON body is parsed, and when the returned code is "0" and the ad
 * list is not empty, the first ad's image is loaded into the given ImageView through Picasso. The
 * view is then made visible and given an AdClickListener. Request failures go only to the base
 * handler, and JSON errors are logged.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.elvedex.huodi.http.ResponseHandler;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

//获取广告图片的回调
class AdLoadCallback extends ResponseHandler {

    final MainActivity activity;
    final ImageView view;

    AdLoadCallback(MainActivity activity, ImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        Log.d(activity.TAG, "Ad.GetSpecifiedAd:" + result);
        // getJSONObject and getString throw JSONException when a key is missing, which lands in
        // the catch below, so a partial response shows no ad.
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if (code.equals("0")) {
                JSONObject location_info = data.getJSONObject("info").getJSONObject("ad_location_info");
                JSONArray ad_list = data.getJSONObject("info").getJSONArray("ad_list");
                // An empty list leaves the view as it was, and only the first entry is ever shown.
                if (ad_list.length() > 0) {
                    // The ad name becomes the Picasso request tag, which groups this load under
                    // that name.
                    Picasso.with(activity.mContext).load(ad_list.getJSONObject(0).getString("ad_img"))
                            .tag(ad_list.getJSONObject(0).getString("ad_name"))
                            .into(view);
                    view.setVisibility(View.VISIBLE);
                    view.setOnClickListener(new AdClickListener(this));
                }
            }
        } catch (JSONException e) {
            Log.e(activity.TAG, "error:" + e.getMessage());
            e.printStackTrace();
        }

    }

}
