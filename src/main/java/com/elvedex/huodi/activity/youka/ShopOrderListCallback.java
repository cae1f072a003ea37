/*
 * Handles the exchange-record response for ShopOrderListActivity. It parses the "data" object and,
 * on code "0", appends each "info" entry as OilShopOrderGoods to orderList, then rebuilds the
 * adapter over the whole list. ShopOrderListRefreshListener sets page, hasMorePages and orderList
 * before each load, and this callback reads them. Rows get no click listener here.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilShopOrderGoods;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 兑换记录列表回调
 */
class ShopOrderListCallback extends ResponseHandler {

    final ShopOrderListActivity activity;

    ShopOrderListCallback(ShopOrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String json) {
        super.onSuccess(json);
        Log.d(activity.TAG, "YouKaIntegral.GetIntegralExchangeRecord" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "data", "code" or "msg" key throws JSONException, which is only logged.
            JSONObject dataJSONObject = jsonObject.getJSONObject("data");
            String code = dataJSONObject.getString("code");
            String msg = dataJSONObject.getString("msg");
            // Codes other than "0" produce no message; only the loading dialog is closed.
            if (code.equals("0")) {
                JSONArray info = dataJSONObject.getJSONArray("info");
                activity.tvNullData.setVisibility(View.GONE);
                if (info.length() > 0) {
                    for (int i = 0; i < info.length(); i++) {
                        JSONObject o = info.getJSONObject(i);
                        // selectedOrder ends up holding the last record of the page.
                        activity.selectedOrder = JsonUtil.jsonToBean(o.toString(), OilShopOrderGoods.class);
                        activity.orderList.add(activity.selectedOrder);
                    }
                    // Rows reuse the goods row layout, so the view ids set by ShopOrderAdapter
                    // must exist in it.
                    ShopOrderAdapter adapter = new ShopOrderAdapter(this, activity.mContext, R.layout.item_list_oil_credit_goods, activity.orderList);
                    activity.listView.setAdapter(adapter);
                    Utils.setListViewHeightBasedOnChildren(activity.listView);
                } else {
                    // hasMorePages is true after pull-down and false after pull-up. An empty
                    // result shows the empty view on refresh and a "no more" toast on load-more.
                    if (activity.hasMorePages) {
                        activity.tvNullData.setVisibility(View.VISIBLE);
                        activity.listView.setAdapter(null);
                    } else {
                        Toast.makeText(activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        // The loading dialog is dismissed on success or a parse error, and also by onFailure.
        activity.loading.dismiss();
    }

}
