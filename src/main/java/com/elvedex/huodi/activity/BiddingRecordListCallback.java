/*
 * Handles the reply for one page of bidding records. On code 0 it appends every record in
 * data.info to the activity's shared records list. It then sets a new BiddingRecordAdapter over
 * the whole list, together with an item click listener. A later page with no rows shows a toast,
 * and an empty reply for a replacing load shows the empty view. On failure and after every reply,
 * it ends the pull-to-refresh animation, clears the requesting flag and dismisses the loading
 * dialog, so BiddingRecordRefreshListener can accept the next pull.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.BiddingRecordEntity;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class BiddingRecordListCallback extends ResponseHandler {

    final MyDemandBiddingRecordActivity biddingActivity;
    /**
     * True for loads that replace the list rather than append a page. Here it only decides whether
     * an empty reply shows the empty view.
     */
    final boolean replaceAdapter;

    BiddingRecordListCallback(MyDemandBiddingRecordActivity myDemandBiddingRecordActivity, boolean flag)
    {
        biddingActivity = myDemandBiddingRecordActivity;
        replaceAdapter = flag;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException ioexception)
    {
        super.onFailure(call, ioexception);
        biddingActivity.listView.onRefreshComplete();
        // Clearing requesting here lets the next pull start a request. Without it, the refresh
        // listener would treat a request as still running and ignore every later pull.
        biddingActivity.requesting = false;
        biddingActivity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response)
    {
        super.onSuccess(response);
        try
        {
            JSONObject jsonobject = (new JSONObject(response)).getJSONObject("data");
            // Responses with a non-zero code are ignored silently.
            if (jsonobject.getString("code").equals("0"))
            {
                JSONArray jsonarray = jsonobject.getJSONArray("info");
                // page > 1 limits the toast to loading further pages. For example, page 3
                // returning an empty array shows it, while page 1 returning an empty array does
                // not.
                if (biddingActivity.page > 1 && jsonarray.length() == 0)
                {
                    Toast.makeText(biddingActivity.mContext, "\u5DF2\u7ECF\u6CA1\u6709\u66F4\u591A\u5566\u2026\u2026", Toast.LENGTH_SHORT).show();
                }
                if (jsonarray.length() > 0)
                {
                    biddingActivity.emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonarray.length(); i++)
                    {
                        // record is an activity field used as scratch. A new object on each pass
                        // keeps the list entries distinct.
                        biddingActivity.record = new BiddingRecordEntity();
                        biddingActivity.record.setDemandId(jsonarray.getJSONObject(i).getString("demand_id"));
                        biddingActivity.record.setRealName(jsonarray.getJSONObject(i).getString("real_name"));
                        biddingActivity.record.setCarOwnerUserId(jsonarray.getJSONObject(i).getString("car_owner_user_id"));
                        biddingActivity.record.setPortrait(jsonarray.getJSONObject(i).getString("portrait"));
                        biddingActivity.record.setUserAccount(jsonarray.getJSONObject(i).getString("user_account"));
                        biddingActivity.record.setLicensePlate(jsonarray.getJSONObject(i).getString("license_plate"));
                        biddingActivity.record.setCarType(jsonarray.getJSONObject(i).getString("car_type"));
                        biddingActivity.record.setScore(jsonarray.getJSONObject(i).getString("score"));
                        biddingActivity.record.setState(jsonarray.getJSONObject(i).getString("state"));
                        biddingActivity.record.setLeaveWord(jsonarray.getJSONObject(i).getString("leave_word"));
                        biddingActivity.record.setOrderCount(jsonarray.getJSONObject(i).getString("order_count"));
                        biddingActivity.record.setSubmitTime(jsonarray.getJSONObject(i).getString("submit_time"));
                        biddingActivity.records.add(biddingActivity.record);
                    }

                    // records holds every page loaded so far, so the new adapter shows the earlier
                    // pages plus this one.
                    QuickAdapter<BiddingRecordEntity> quickadapter = new BiddingRecordAdapter(this, biddingActivity.mContext, R.layout.item_list_my_demand_bidding_record, biddingActivity.records);
                    biddingActivity.listView.setAdapter(quickadapter);
                    biddingActivity.listView.setOnItemClickListener(new BiddingRecordItemClickListener(this));
                } else
                {
                    if (replaceAdapter)
                    {
                        // This applies only to loads that replace the adapter.
                        biddingActivity.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        catch(JSONException jsonexception)
        {
            jsonexception.printStackTrace();
            Log.d(biddingActivity.TAG, jsonexception.getMessage());
        }
        // These three steps sit after the try, so they run for parsed, ignored and unparsable
        // replies alike.
        biddingActivity.listView.onRefreshComplete();
        biddingActivity.requesting = false;
        biddingActivity.loading.dismiss();
    }
}
