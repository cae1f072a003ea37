/*
 * Parses data.info from the reply. oil_card_amount goes into the balance view, and each element of
 * list is appended to the activity's listData. A new OilCardRecordAdapter is then set over the
 * whole accumulated list and the list view's height is recomputed. A non-"0" code shows a
 * read-error toast. The loading dialog is dismissed after a network failure and after every parsed
 * or JSON-failing reply.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilCardWalletRecord;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 加载油卡钱包余额与记录列表
 */
class OilCardWalletRecordsCallback extends ResponseHandler {
    final YoukaWalletActivity activity;

    OilCardWalletRecordsCallback(YoukaWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject json2 = new JSONObject(content);
            JSONObject json = json2.getJSONObject("data");
            String code = json.getString("code");
            String msg = json.getString("msg");
            if (code.equals("0")) {
                JSONObject json3 = json.getJSONObject("info");
                JSONArray jsonArray = json3.getJSONArray("list");
                // The balance is written before the list check, so it refreshes even when the page
                // has no records.
                activity.tvWalletBalance.setText(json3.getString("oil_card_amount"));

                if (jsonArray.length() > 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // oilCardWalletRecord is overwritten on each pass and ends holding the
                        // page's last record.
                        activity.oilCardWalletRecord = JsonUtil.jsonToBean(jsonArray.getJSONObject(i).toString(), OilCardWalletRecord.class);
                        activity.listData.add(activity.oilCardWalletRecord);
                    }

                    OilCardRecordAdapter rechargeRecordAdapter = new OilCardRecordAdapter(this, activity.mContext, R.layout.item_list_oil_card_record, activity.listData);
                    activity.listView.setAdapter(rechargeRecordAdapter);
                    Utils.setListViewHeightBasedOnChildren(activity.listView);
                } else {
                    // isFirstLoad suppresses the "no more" toast for the initial load, so only an
                    // empty later page tells the user that nothing more is left.
                    if (!activity.isFirstLoad)
                        Toast.makeText(activity.mContext, "已经没有更多啦！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(activity.mContext, "数据读取错误，请重试！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }
}
