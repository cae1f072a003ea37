/*
 * Handles the goods-list response for ShopMainActivity: it parses the "data" object and, on code
 * "0", appends each entry of "info" to the activity's goodsList. It then rebinds the list and row
 * clicks. ShopMainRefreshListener sets page, hasMorePages and goodsList before each load, and this
 * callback reads them. Codes "1" and "2" show error dialogs.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilCreditGoods;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 积分商城列表回调
 */
class IntegralProductListCallback extends ResponseHandler {

    final ShopMainActivity activity;

    IntegralProductListCallback(ShopMainActivity activity) {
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
        Log.d(activity.TAG, "YouKaIntegral.GetIntegralProductList" + json);
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing "data", "code" or "msg" key throws JSONException, which is only logged
            // below.
            JSONObject dataJSONObject = jsonObject.getJSONObject("data");
            String code = dataJSONObject.getString("code");
            String msg = dataJSONObject.getString("msg");
            if (code.equals("0")) {
                JSONArray info = dataJSONObject.getJSONArray("info");
                activity.tvNullData.setVisibility(View.GONE);
                if (info.length() > 0) {
                    for (int i = 0; i < info.length(); i++) {
                        JSONObject o = info.getJSONObject(i);
                        // selectedGoods is overwritten per entry, so after the loop it holds the
                        // last goods of the page.
                        activity.selectedGoods = JsonUtil.jsonToBean(o.toString(), OilCreditGoods.class);
                        activity.goodsList.add(activity.selectedGoods);
                    }
                    // The new adapter covers the whole accumulated list, so pages add up: 10 goods
                    // from page 1 plus 5 from page 2 show 15 rows.
                    IntegralProductAdapter adapter = new IntegralProductAdapter(this,
                            activity.mContext, R.layout.item_list_oil_credit_goods, activity.goodsList);
                    activity.listView.setAdapter(adapter);
                    // Resizes the list to its rows each time the adapter is replaced.
                    Utils.setListViewHeightBasedOnChildren(activity.listView);
                    activity.listView.setOnItemClickListener(new IntegralProductClickListener(this));
                } else {
                    // hasMorePages is true after a pull-down refresh and false after a pull-up. An
                    // empty page therefore shows the empty-data view on refresh, but only a "no
                    // more" toast when loading more.
                    if (activity.hasMorePages) {
                        activity.tvNullData.setVisibility(View.VISIBLE);
                        activity.listView.setAdapter(null);
                    } else {
                        Toast.makeText(activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (code.equals("1")) {
                SweetAlertDialog dialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
                dialog.setTitleText("用户不存在，请重试！")
                        .show();
            } else if (code.equals("2")) {
                SweetAlertDialog dialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
                dialog.setTitleText("用户被禁用或删除，请重试！")
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        // The loading dialog is dismissed after both parsing success and a JSONException;
        // onFailure dismisses it as well.
        activity.loading.dismiss();
    }

}
