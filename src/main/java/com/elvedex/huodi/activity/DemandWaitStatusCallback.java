/*
 * Handles a demand status query for DemandWaitActivity, where the JSON data object carries code,
 * msg and info. With code "0", an info of "-1" closes the activity, while a positive count shows
 * how many drivers accepted and makes that text open the bid records. Any other code shows a
 * read-failure toast. The loading dialog is dismissed on network failure and after the success
 * handling, whether or not the JSON parsed.
 */
package com.elvedex.huodi.activity;

import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class DemandWaitStatusCallback extends ResponseHandler {

    final DemandWaitActivity activity;

    DemandWaitStatusCallback(DemandWaitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject resp = new JSONObject(response);
            JSONObject data = resp.getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if (code.equals("0")) {
                String responseMsg = data.getString("info");
                // An info of "-1" finishes the activity, while "0" or any other non-positive count
                // leaves the waiting view as it is.
                if (responseMsg.equals("-1")) {
                    this.activity.finish();
                } else if (Integer.valueOf(responseMsg) > 0) {
                    //需求有司机接单
                    this.activity.findingDriverText.setVisibility(View.GONE);
                    this.activity.viewAcceptCountLayout.setVisibility(View.VISIBLE);
                    this.activity.acceptCountText.setVisibility(View.VISIBLE);
                    this.activity.acceptCountText.setText(Html.fromHtml("已有<font color='red'>" + responseMsg + "</font>位司机接单"));
                    this.activity.bidRecordIcon.setVisibility(View.VISIBLE);
                    // The listener is given this callback so that, when tapped, it can reach the
                    // activity's demand id and price tags.
                    this.activity.acceptCountText.setOnClickListener(new BidRecordClickListener(this));
                }
            } else {
                Toast.makeText(this.activity.mContext, "读取数据失败，请重试！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        this.activity.loading.dismiss();
    }
}
