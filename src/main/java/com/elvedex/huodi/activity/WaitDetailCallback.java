/*
 * Fills the waiting order screen from the demand detail reply and starts its countdown. On code
 * "0" it shows the time, addresses, contacts, total and any tip. It then either closes the order
 * for status -1 or -2, or schedules a CountdownTask every second. Other codes show a read-failure
 * toast, and the loading dialog is dismissed after every reply or failure.
 */
package com.elvedex.huodi.activity;

import android.graphics.Color;
import android.text.Html;
import android.widget.Toast;

import com.elvedex.huodi.utils.StringUtils;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class WaitDetailCallback extends ResponseHandler {
    final DemandWaitActivity activity;

    WaitDetailCallback(DemandWaitActivity demandWaitActivity) {
        this.activity = demandWaitActivity;
    }

    public void onFailure(Request call, IOException iOException) {
        super.onFailure(call, iOException);
        this.activity.loading.dismiss();
    }

    public void onSuccess(String str) {
        super.onSuccess(str);
        try {
            JSONObject jSONObject = new JSONObject(str).getJSONObject("data");
            String string = jSONObject.getString("code");
            jSONObject.getString("msg");
            if (string.equals("0")) {
                jSONObject = jSONObject.getJSONObject("info");
                // deliver_time is a timestamp, converted here to month-day hour:minute text.
                this.activity.demandDatetime.setText(StringUtils.TimeStamp2Date(jSONObject.getString("deliver_time"), "MM月dd日 HH:mm"));
                this.activity.startAddress.setText(jSONObject.getString("start_map_address"));
                this.activity.consignorText.setText(Html.fromHtml(jSONObject.getString("consignor") + " <font color=\"#069ce9\">" + jSONObject.getString("consignor_phone") + "</font>"));
                this.activity.passAddress.setText("途经地" + jSONObject.getString("pass_count") + "个");
                this.activity.endAddress.setText(jSONObject.getString("end_map_address"));
                this.activity.consigneeText.setText(Html.fromHtml(jSONObject.getString("consignee") + " <font color=\"#069ce9\">" + jSONObject.getString("consignee_phone") + "</font>"));
                this.activity.totalPriceText.setText(jSONObject.getString("total_amount") + "元");
                // The tag keeps the bare amount, while the text carries the 元 suffix.
                this.activity.totalPriceText.setTag(jSONObject.getString("total_amount"));
                // An empty tip or the literal string "null" skips the tip display. A tip of "5"
                // locks the tip button and shows +5元小费, while "0" leaves the button enabled.
                if (!(jSONObject.getString("tip").equals("") || jSONObject.getString("tip").equals("null"))) {
                    if (Float.valueOf(jSONObject.getString("tip")).floatValue() > 0.0f) {
                        this.activity.addTipButton.setEnabled(false);
                        this.activity.addTipButton.setBackgroundColor(Color.GRAY);
                        this.activity.addTipButton.setTextColor(Color.WHITE);
                        this.activity.tipPriceText.setText(Html.fromHtml("<font color='#fc6c66'>+" + jSONObject.getString("tip") + "元小费</font>"));
                        this.activity.tipPriceText.setTag(jSONObject.getString("tip"));
                    }
                }
                // Status -1 or -2 closes the order with argument 0, which differs from the 1 that
                // CountdownHandler passes when time runs out.
                if (jSONObject.getString("status").equals("-1") || jSONObject.getString("status").equals("-2")) {
                    this.activity.showOrderClosed(0);
                } else {
                    this.activity.countdownSeconds = Integer.parseInt(jSONObject.getString("countdown_seconds"));
                    this.activity.countdownTimer = new Timer();
                    this.activity.countdownTask = new CountdownTask(this);
                    // A zero delay makes the first tick fire at once, then every 1000 ms after
                    // that.
                    this.activity.countdownTimer.schedule(this.activity.countdownTask, 0, 1000);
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
