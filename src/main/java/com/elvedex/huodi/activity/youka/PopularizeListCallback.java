/*
 * Handles the referral-list reply for YoukaMyPopularizeActivity. On code "0" it appends each entry
 * of info.list to the activity's populars list, binds a new PopularizeListAdapter over the whole
 * list and attaches PopularizeItemClickListener, so a tapped row opens that user's own list. Other
 * codes show an error dialog. On the first reply for a screen opened with a parent user name, the
 * title gains the total count. A failure, a parsed reply and a JSONException each end the refresh,
 * clear isLoading and dismiss the loading dialog; PopularizeRefreshListener waits on isLoading.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilPopularize;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class PopularizeListCallback extends ResponseHandler {
    final YoukaMyPopularizeActivity activity;

    PopularizeListCallback(YoukaMyPopularizeActivity activity) {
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
        Log.d(activity.TAG, "YouKa.GetMyPopularize:" + response);
        try {
            JSONObject entity = new JSONObject(response);
            JSONObject data = entity.getJSONObject("data");
            String code = data.getString("code");
            data.getString("msg");
            // "info" is required on code "0"; for any other code it may be missing.
            JSONObject info = code.equals("0") ? data.getJSONObject("info") : data.optJSONObject("info");

            // With no info object, totalNumber stays empty and the title is left alone. An info
            // object without total_number throws JSONException.
            String totalNumber = info != null ? info.getString("total_number") : "";
            // isFirstLoad is cleared after this reply, so the count is added only once; for
            // example, title "X" with total "5" becomes "X（5个下线）". parentUserName is compared with
            // equals, so it has to be non-null.
            if (info != null && activity.isFirstLoad && !activity.parentUserName.equals("")) {
                activity.actionBar.setTitle(activity.actionBar.getTitle() + "（" + totalNumber + "个下线）");
            }
            JSONArray populars;
            if (code.equals("0")) {
                populars = info.getJSONArray("list");
                activity.tvNullData.setVisibility(View.GONE);
                if (populars.length() > 0) {
                    for (int i = 0; i < populars.length(); i++) {
                        JSONObject consumption = populars.getJSONObject(i);

                        activity.popularize = JsonUtil.jsonToBean(consumption.toString(), OilPopularize.class);
                        activity.populars.add(activity.popularize);
                    }
                    //通过QuickAdapter绑定
                    PopularizeListAdapter listAdapter = new PopularizeListAdapter(this, activity.mContext, R.layout.item_list_oil_referrer, activity.populars);
                    //把适配器添加到PullToRefreshListView里面
                    activity.pullToRefreshListView.setAdapter(listAdapter);
                    activity.pullToRefreshListView.setOnItemClickListener(new PopularizeItemClickListener(this));
                } else {
                    // Pull-ups set hasMore to false before loading, so an empty next page gives
                    // the "no more" toast. While hasMore is still true, an empty page shows the
                    // empty-data view.
                    if (activity.hasMore) {
                        activity.tvNullData.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // The error dialog has an empty title, and rows already bound stay on screen.
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("").show();
            }
            //结束上拉加载更多
            activity.pullToRefreshListView.onRefreshComplete();
            // These flags are cleared here and also when parsing fails.
            activity.isLoading = false;
            activity.isFirstLoad = false;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
            activity.pullToRefreshListView.onRefreshComplete();
            activity.isLoading = false;
            activity.isFirstLoad = false;
        }
        activity.loading.dismiss();
    }
}
