/*
 * Handles the ad-banner response for the recharge screen. It parses the JSON body, and when
 * data.code is "0" and info.ad_list has entries, it appends each ad's ad_img to the activity's
 * cardTypeNames and its ad_name to payTypeNames. It then configures the activity's banner with the
 * cardTypeNames list and an AdBannerPageListener, and starts it. JSON errors are only logged.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.utils.PicassoImageLoader;
import com.elvedex.huodi.http.ResponseHandler;

import okhttp3.Request;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdBannerCallback extends ResponseHandler {

    /**
     * Owning screen; its TAG, both name lists and the banner are read and written directly.
     */
    final YoukaRechargeActivity activity;

    AdBannerCallback(YoukaRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String responseBody) {
        super.onSuccess(responseBody);

        Log.d(activity.TAG, "Ad.GetSpecifiedAd:" + responseBody);

        try {
            JSONObject baseInfo = new JSONObject(responseBody);
            JSONObject datas = baseInfo.getJSONObject("data");
            String code = datas.getString("code");
            String msg = datas.getString("msg");
            if (code.equals("0")) {
                JSONObject ad_loc_infos = datas.getJSONObject("info").getJSONObject("ad_location_info");
                JSONArray ad_items = datas.getJSONObject("info").getJSONArray("ad_list");
                // With an empty ad_list nothing is added and every banner call below is skipped.
                if (ad_items.length() > 0) {
                    for (int i = 0; i < ad_items.length(); i++) {
                        // The lists are appended to and never cleared, so a second response adds
                        // its entries after the first. They stay index-aligned because each pass
                        // adds to both.
                        activity.cardTypeNames.add(ad_items.getJSONObject(i).getString("ad_img"));
                        activity.payTypeNames.add(ad_items.getJSONObject(i).getString("ad_name"));
                    }
                    //设置图片加载器
                    activity.banner.a(new PicassoImageLoader());
                    //设置图片集合
                    activity.banner.a(activity.cardTypeNames);
                    activity.banner.a(com.youth.banner.k.g);
                    activity.banner.a(true);
                    activity.banner.a(3000);
                    activity.banner.b(6);
                    activity.banner.a(new AdBannerPageListener(this));
                    activity.banner.a();
                }
            }
        } catch (JSONException je) {
            // A missing key such as data, code, info or ad_list throws JSONException and lands
            // here, leaving the banner unconfigured.
            Log.e(activity.TAG, "error:" + je.getMessage());
            je.printStackTrace();
        }

    }
}
