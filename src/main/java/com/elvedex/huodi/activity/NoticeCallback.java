/*
 * Parses a notice ad list reply for the notice screen and fills the activity's shared notices
 * list. On code "0", each entry of info.ad_list becomes a NoticeAd appended to activity.notices,
 * then a fresh adapter and item click handler are attached to the pull-to-refresh list. Other
 * codes show an error dialog with the server msg. On failure, success or a parse error, the
 * refresh animation ends, isLoadingMore is cleared and the loading indicator is hidden. Clearing
 * isLoadingMore is what lets NoticeRefreshListener accept the next pull.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.NoticeAd;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class NoticeCallback extends ResponseHandler {
    final NoticeActivity activity;

    NoticeCallback(NoticeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.noticeListView.onRefreshComplete();
        // If this flag were left true, every later pull would only end the refresh animation
        // without loading.
        activity.isLoadingMore = false;
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);

        try {
            JSONObject dataObj = new JSONObject(response);
            JSONObject resultObj = dataObj.getJSONObject("data");
            String code = resultObj.getString("code");
            String msg = resultObj.getString("msg");
            if (code.equals("0")) {
                // info must contain ad_location_info, or getJSONObject throws and no rows are
                // added at all.
                JSONObject adObj = resultObj.getJSONObject("info").getJSONObject("ad_location_info");
                JSONArray adDataArray = resultObj.getJSONObject("info").getJSONArray("ad_list");

                // Entries are appended, so the list starts fresh only when NoticeRefreshListener
                // has cleared it. An empty ad_list still installs an adapter over whatever notices
                // already holds.
                for (int i = 0; i < adDataArray.length(); i++) {
                    // currentNotice is an activity field reassigned for each entry; after the loop
                    // it refers to the last parsed ad.
                    activity.currentNotice = new NoticeAd();
                    // Every key read here must exist on each entry. A missing one throws part-way
                    // through, and entries from earlier iterations stay in notices.
                    activity.currentNotice.setId(adDataArray.getJSONObject(i).getString("id"));
                    activity.currentNotice.setAdType(adDataArray.getJSONObject(i).getString("ad_type"));
                    activity.currentNotice.setAdName(adDataArray.getJSONObject(i).getString("ad_name"));
                    activity.currentNotice.setAdImg(adDataArray.getJSONObject(i).getString("ad_img"));
                    activity.currentNotice.setAdUrl(adDataArray.getJSONObject(i).getString("ad_url"));
                    activity.currentNotice.setAdAbstract(adDataArray.getJSONObject(i).getString("ad_abstract"));
                    activity.notices.add(activity.currentNotice);
                }
                // A new adapter is built on every successful reply, wrapping the same notices list
                // object.
                NoticeAdapter noticeAdapter = new NoticeAdapter(this, activity.mContext, R.layout.item_list_notice, activity.notices);
                activity.noticeListView.setAdapter(noticeAdapter);
                activity.noticeListView.setOnItemClickListener(new NoticeItemClickListener(this));

            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("错误")
                        .setContentText(msg)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(activity.TAG, e.getMessage().toString());
        }
        // Runs after both branches and after a caught JSONException.
        activity.noticeListView.onRefreshComplete();
        activity.isLoadingMore = false;
        activity.loading.dismiss();
    }
}
