/*
 * Handles the reply to the consumption-list request of YoukaMyConsumptionActivity. On success it
 * reads data.code, appends each element of data.info to the activity's shared consumptions list
 * and rebinds the pull-to-refresh list with a new ConsumptionListAdapter over that whole list. On
 * failure, and after a reply whether or not it parses, it ends the refresh animation, clears
 * isLoading and dismisses the loading dialog. ConsumptionRefreshListener waits for isLoading to
 * clear before it starts another load.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilConsumption;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class ConsumptionListCallback extends ResponseHandler {
    final YoukaMyConsumptionActivity activity;

    ConsumptionListCallback(YoukaMyConsumptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException exception) {
        super.onFailure(call, exception);
        activity.pullToRefreshListView.onRefreshComplete();
        activity.isLoading = false;
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        Log.d(activity.TAG, "YouKa.GetConsumptionList:" + response);
        try {
            JSONObject entity = new JSONObject(response);
            JSONObject data = entity.getJSONObject("data");
            String code = data.getString("code");
            data.getString("msg");
            JSONArray consumptions;
            // Only code "0" counts as success; any other code shows an error dialog and leaves the
            // rows already shown as they are.
            if (code.equals("0")) {
                consumptions = data.getJSONArray("info");
                activity.tvNullData.setVisibility(View.GONE);
                if (consumptions.length() > 0) {
                    for (int i = 0; i < consumptions.length(); i++) {
                        JSONObject consumption = consumptions.getJSONObject(i);

                        // activity.consumption is overwritten for each element, so after the loop
                        // it holds the last parsed record.
                        activity.consumption = JsonUtil.jsonToBean(consumption.toString(), OilConsumption.class);
                        activity.consumptions.add(activity.consumption);
                    }
                    //通过QuickAdapter绑定
                    ConsumptionListAdapter listAdapter = new ConsumptionListAdapter(this, activity.mContext, R.layout.item_list_wallet_record, activity.consumptions);
                    //把适配器添加到PullToRefreshListView里面
                    activity.pullToRefreshListView.setAdapter(listAdapter);
                } else {
                    // While hasMore is true, an empty page shows the empty-data view. A pull-up
                    // sets hasMore to false before loading, so an empty next page shows the "no
                    // more" toast instead.
                    if (activity.hasMore) {
                        activity.tvNullData.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("").show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        //结束上拉加载更多
        activity.pullToRefreshListView.onRefreshComplete();
        activity.isLoading = false;
        activity.loading.dismiss();
    }
}
