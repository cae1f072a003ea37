/*
 * Handles the reply to recording a deposit after payment. Code "0" sets result 10010; other codes
 * show a delay toast. In both cases the recharge screen finishes. A parse error only logs and
 * leaves the screen open, and a network failure does nothing beyond the base handler.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeResultCallback extends ResponseHandler {
    final RechargeActivity activity;

    RechargeResultCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, final IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String responseInfo) {
        super.onSuccess(responseInfo);

        Log.d(activity.TAG, responseInfo);

        try {
            JSONObject resJson = new JSONObject(responseInfo);
            JSONObject data_array = resJson.getJSONObject("data");
            String code = data_array.getString("code");
            String msg = data_array.getString("msg");

            if (code.equals("0")) {
                activity.setResult(10010);
            } else {
                Toast.makeText(activity.mContext, "充值失败，可能网络延时，请稍候查看！", Toast.LENGTH_SHORT).show();
            }

            // Finishing happens regardless of code, so the user leaves the recharge screen after
            // either outcome.
            activity.finish();

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
    }
}
