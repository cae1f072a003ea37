/*
 * Handles the reply to the payment-result request. Code "0" sets result 10010 and any other code
 * shows a possible-network-delay toast; in both cases the activity finishes. A JSON parse error
 * only logs and leaves the activity open, and a network failure runs only the base handling.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class PayResultCallback extends ResponseHandler {
    final HandleDiscountBuyActivity activity;

    PayResultCallback(HandleDiscountBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(activity.TAG, content);
        try {
            JSONObject json2 = new JSONObject(content);
            JSONObject json = json2.getJSONObject("data");
            String code = json.getString("code");
            String msg = json.getString("msg");
            if (code.equals("0")) {
                activity.setResult(10010);
            } else {
                Toast.makeText(activity.mContext, "支付失败，可能网络延时，请稍候查看！", Toast.LENGTH_SHORT).show();
            }
            activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
    }
}
