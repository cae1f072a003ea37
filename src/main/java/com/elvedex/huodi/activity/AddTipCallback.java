/*
 * Updates the waiting order screen after an add-tip request. The constructor captures the fee to
 * display and a tag value. A reply with code "0" shows the fee in red and locks the tip button
 * grey. Any other code only shows a toast saying a tip was already added. The loading dialog is
 * dismissed on every path, including a network failure.
 */
package com.elvedex.huodi.activity;

import android.graphics.Color;
import android.text.Html;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class AddTipCallback extends ResponseHandler {
    final DemandWaitActivity activity;
    final String fee;
    final String tag;

    AddTipCallback(DemandWaitActivity demandWaitActivity, String str, String str2) {
        this.activity = demandWaitActivity;
        this.fee = str;
        this.tag = str2;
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
                this.activity.tipPriceText.setText(Html.fromHtml("<font color='#fc6c66'>+" + this.fee + "小费</font>"));
                // The tag keeps the raw value passed in, apart from the decorated display text.
                this.activity.tipPriceText.setTag(this.tag);
                this.activity.addTipButton.setEnabled(false);
                this.activity.addTipButton.setBackgroundColor(Color.GRAY);
                this.activity.addTipButton.setTextColor(Color.WHITE);
            } else {
                Toast.makeText(this.activity.mContext, "已经添加过小费！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs after the try block, so a malformed reply still closes the dialog; its
        // JSONException is only printed.
        this.activity.loading.dismiss();
    }
}
