/*
 * Handles one page of the wallet record list for the record screen. On code "0" with a non-empty
 * info.list, each entry becomes a WalletRecord appended to the activity's records, and a new paged
 * adapter is set over the whole list. An empty page shows the empty-data view when showEmpty is
 * true, or a short toast when it is false. On success, including parse errors, the finally block
 * ends the pull animation, clears isLoadingMore and hides loading. onFailure does the same, so
 * WalletRecordRefreshListener can accept the next pull.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.WalletRecord;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class WalletRecordCallback extends ResponseHandler {
    final MyWalletRecordActivity activity;
    /**
     * Decides how an empty page is reported: the empty-data view when true, a toast when false.
     */
    final boolean showEmpty;

    WalletRecordCallback(MyWalletRecordActivity activity, boolean showEmpty) {
        this.activity = activity;
        this.showEmpty = showEmpty;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.recordListView.onRefreshComplete();
        // Cleared so the next pull is not swallowed by WalletRecordRefreshListener's busy check.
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
            // A non-zero code falls through silently; only the finally block runs.
            if (code.equals("0")) {
                JSONArray recordArray = resultObj.getJSONObject("info").getJSONArray("list");

                // An empty page leaves the current adapter and its rows unchanged.
                if (recordArray.length() > 0) {

                    for (int i = 0; i < recordArray.length(); i++) {
                        // currentRecord is an activity field reassigned for each entry; after the
                        // loop it refers to the last record of this page.
                        activity.currentRecord = new WalletRecord();
                        // Every key read in this loop must exist on each entry. A missing one
                        // throws part-way through, keeping the entries already added; the finally
                        // block still resets the loading state.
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

                        // Appends rather than replaces, so pages accumulate until a header pull
                        // clears records.
                        activity.records.add(activity.currentRecord);
                    }
                    // The adapter is replaced after each non-empty page but wraps the same records
                    // list. Example: if pages 1 and 2 each held 10 entries, the adapter set after
                    // page 2 shows 20 rows.
                    WalletRecordPagedAdapter walletRecordAdapter = new WalletRecordPagedAdapter(this, activity.mContext, R.layout.item_list_wallet_record, activity.records);
                    activity.recordListView.setAdapter(walletRecordAdapter);

                } else {
                    // The empty view is only made visible here; nothing in this callback hides it
                    // again when later data arrives.
                    if (showEmpty)
                        activity.emptyDataView.setVisibility(View.VISIBLE);
                    else
                        Toast.makeText(activity.mContext, "已经没有更多啦…", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // finally also runs after a caught JSONException, so a malformed reply still resets
            // the refresh state.
            activity.recordListView.onRefreshComplete();
            activity.isLoadingMore = false;
            activity.loading.dismiss();
        }
    }
}
