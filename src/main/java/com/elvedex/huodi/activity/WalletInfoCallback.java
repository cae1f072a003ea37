/*
 * Loads the wallet summary for the wallet screen. On code "0", it shows info.wallet_amount and
 * turns each info.list entry into a WalletRecord appended to the activity's shared records list.
 * It then attaches a new WalletRecordAdapter and passes the list view to
 * Utils.setListViewHeightBasedOnChildren. A non-zero code changes nothing on screen and shows no
 * message. The loading indicator is hidden on failure, after parsing, and in the parse-error path.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.WalletRecord;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class WalletInfoCallback extends ResponseHandler {
    final MyWalletActivity activity;

    WalletInfoCallback(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject dataObj = new JSONObject(response);
            JSONObject resultObj = dataObj.getJSONObject("data");
            // Looks up data again; this is the same object already held in resultObj.
            String code = dataObj.getJSONObject("data").getString("code");
            if (code.equals("0")) {
                JSONObject infoObj = resultObj.getJSONObject("info");
                // The amount is shown as the raw server string, with none of the decimal
                // formatting the list rows use.
                activity.walletAmountView.setText(infoObj.getString("wallet_amount"));

                // info.list must exist, even if empty, or getJSONArray throws and the amount above
                // stays shown without rows.
                JSONArray recordArray = infoObj.getJSONArray("list");

                // Appends to records. WalletRefreshListener clears the list before each reload, so
                // pulls do not stack duplicate rows.
                for (int i = 0; i < recordArray.length(); i++) {
                    // currentRecord is an activity field reassigned for each entry; after the loop
                    // it refers to the last parsed record.
                    activity.currentRecord = new WalletRecord();
                    // Every key read in this loop must exist on each entry. A missing one throws
                    // part-way through, keeping the records already added.
                    activity.currentRecord.setId(recordArray.getJSONObject(i).getString("id"));
                    activity.currentRecord.setAmount(recordArray.getJSONObject(i).getString("amount"));
                    activity.currentRecord.setOperationAmount(recordArray.getJSONObject(i).getString("operation_amount"));
                    activity.currentRecord.setOperationIp(recordArray.getJSONObject(i).getString("operation_ip"));
                    activity.currentRecord.setOperationState(recordArray.getJSONObject(i).getString("operation_state"));
                    activity.currentRecord.setOperationTime(recordArray.getJSONObject(i).getString("operation_time"));
                    activity.currentRecord.setProductId(recordArray.getJSONObject(i).getString("product_id"));
                    activity.currentRecord.setRemark(recordArray.getJSONObject(i).getString("remark"));
                    activity.currentRecord.setType(recordArray.getJSONObject(i).getString("type"));
                    activity.currentRecord.setUserId(recordArray.getJSONObject(i).getString("user_id"));
                    activity.currentRecord.setTitle(recordArray.getJSONObject(i).getString("title"));

                    activity.currentRecord.setConsumptionSn(recordArray.getJSONObject(i).getString("consumption_sn"));

                    activity.records.add(activity.currentRecord);
                }
                // A new adapter is built on each successful reply, over the same records list.
                WalletRecordAdapter walletRecordAdapter = new WalletRecordAdapter(this, activity.mContext, R.layout.item_list_wallet_record, activity.records);
                activity.walletRecordList.setAdapter(walletRecordAdapter);
                // Called after setAdapter, so the list already holds the new rows when the helper
                // runs.
                Utils.setListViewHeightBasedOnChildren(activity.walletRecordList);

            }
            // Runs for both codes. An exception skips this line, so the catch dismisses the
            // indicator instead.
            activity.loading.dismiss();

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage());
            activity.loading.dismiss();
        }
    }
}
