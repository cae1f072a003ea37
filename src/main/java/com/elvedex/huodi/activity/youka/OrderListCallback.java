/*
 * Handles one page of the oil recharge order list. A "0" code parses each entry of data.info into
 * an OilRechargeOrder, appends it to the activity's shared orderList and rebuilds the adapter.
 * Codes "1" and "2" show user errors. RechargeListRefreshListener sets orderList, page and hasMore
 * before each request, and this callback reads hasMore to tell an empty first page from an
 * exhausted later one.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilRechargeOrder;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.Utils;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class OrderListCallback extends ResponseHandler {
    final YoukaRechargeListActivity activity;

    OrderListCallback(YoukaRechargeListActivity youkaRechargeListActivity) {
        this.activity = youkaRechargeListActivity;
    }

    @Override
    public void onFailure(Request call, IOException exception) {
        super.onFailure(call, exception);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(this.activity.TAG, "YouKa.GetOrderList:" + content);
        try {
            JSONObject json = new JSONObject(content);
            JSONObject data = json.getJSONObject("data");
            String code = data.getString("code");
            data.getString("msg");
            if (code.equals("0")) {
                JSONObject j;
                JSONArray info = data.getJSONArray("info");
                // The no-data label is hidden first and is shown again only for an empty page
                // while hasMore is true.
                this.activity.tvNullData.setVisibility(View.GONE);
                if (info.length() > 0) {
                    for (int i = 0; i < info.length(); i++) {
                        j = info.getJSONObject(i);
                        // selectedOrder is overwritten for each entry, so after the loop it holds
                        // the last order of the page.
                        this.activity.selectedOrder = JsonUtil.jsonToBean(j.toString(), OilRechargeOrder.class);
                        this.activity.orderList.add(this.activity.selectedOrder);
                    }
                    // A fresh adapter wraps the whole accumulated orderList, not just this page,
                    // and Utils then resizes the ListView from its children.
                    OrderListAdapter orderAdapter = new OrderListAdapter(this, this.activity.mContext, R.layout.item_list_wallet_record, this.activity.orderList);
                    this.activity.listView.setAdapter(orderAdapter);
                    Utils.setListViewHeightBasedOnChildren(this.activity.listView);
                } else if (this.activity.hasMore) {
                    this.activity.tvNullData.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this.activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                }
            } else if (code.equals("1")) {
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("用户不存在，请重试！").show();
            } else if (code.equals("2")) {
                new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("用户被禁用或删除，请重试！").show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }
        // The loading dialog is dismissed even after a parse error. It is also dismissed in
        // onFailure.
        this.activity.loading.dismiss();
    }
}
