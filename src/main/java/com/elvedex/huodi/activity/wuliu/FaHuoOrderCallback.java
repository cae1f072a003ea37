/*
 * Turns the order-list reply for FaHuoOrderActivity into list rows. Each entry of data.Results
 * becomes a FaHuoOrderEntity appended to the activity's orderList, and then a fresh adapter and
 * item click listener are set on the pull-to-refresh list. Empty results or a nonzero code show
 * tvNullData instead. Every path, including network failure and bad JSON, ends the refresh
 * gesture, clears isRequesting so FaHuoOrderRefreshListener can start the next load, and dismisses
 * the loading dialog.
 */
package com.elvedex.huodi.activity.wuliu;

import android.util.Log;
import android.view.View;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.textbean.FaHuoOrderEntity;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.JsonUtil;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单回调函数
 *
 */
class FaHuoOrderCallback extends ResponseHandler {

    final FaHuoOrderActivity activity;
    FaHuoOrderCallback(FaHuoOrderActivity faHuoOrderActivity) {
        activity = faHuoOrderActivity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call,e);
        activity.pullToRefreshListView.onRefreshComplete();
        // Clearing the flag here lets the next pull start a new request; while it stays set,
        // further refreshes are ended at once.
        activity.isRequesting = false;
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        Log.d(activity.TAG, response);
        try {
            JSONObject jsonData = new JSONObject(response);
            String code = jsonData.getJSONObject("data").getString("code");
            String msg = jsonData.getJSONObject("data").getString("msg");
            if (code.equals("0")) {
                JSONArray results = jsonData.getJSONObject("data").getJSONArray("Results");
                if (results.length() > 0) {
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject objj = results.getJSONObject(i);
                        // currentOrder ends up holding the last entry of this page.
                        activity.currentOrder = JsonUtil.jsonToBean(objj.toString(), FaHuoOrderEntity.class);
                        activity.orderList.add(activity.currentOrder);
                    }
                    // The adapter wraps the whole accumulated orderList, so after page 2 loads it
                    // shows page 1's rows followed by page 2's.
                    FaHuoOrderAdapter adapter = new FaHuoOrderAdapter(this, activity.mContext, R.layout.item_list_fahuo_order, activity.orderList);
                    activity.pullToRefreshListView.setAdapter(adapter);
                    //Listview的回调事件
                    activity.pullToRefreshListView.setOnItemClickListener(new OrderItemClickListener(this));

                } else {
                    activity.tvNullData.setVisibility(View.VISIBLE);
                    activity.tvNullData.setText("您还没有预约发货……");
                }
            } else {
                activity.tvNullData.setVisibility(View.VISIBLE);
                activity.tvNullData.setText(msg);
            }

            activity.pullToRefreshListView.onRefreshComplete();
            activity.isRequesting = false;

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
            activity.pullToRefreshListView.onRefreshComplete();
            activity.isRequesting = false;
        }
        activity.loading.dismiss();
    }
}
