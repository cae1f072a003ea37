/*
 * Loads the wallet balance for the recharge screen. On code "0", the reply's data.info string is
 * written into the balance view; other codes leave the view unchanged and show no message. The
 * loading dialog is dismissed on network failure and after any parsed or JSON-failing reply.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class RechargeBalanceCallback extends ResponseHandler {
    final YoukaWalletRechargeActivity activity;

    RechargeBalanceCallback(YoukaWalletRechargeActivity activity) {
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
        Log.d(activity.TAG, "content:" + content);
        try {
            JSONObject json2 = new JSONObject(content);
            JSONObject json = json2.getJSONObject("data");
            String code = json.getString("code");
            String msg = json.getString("msg");
            if (code.equals("0")) {
                // Here info is read as a plain string, not as an object.
                activity.tvHuodiWalletBalance.setText(json.getString("info"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }
}
