/*
 * Handles the reply to updating the deposit record after a payment. A "0" code sets result 10010
 * on the step 2 activity, and any other code shows a possible-delay toast. Both paths then finish
 * the activity, while a parse error only logs and leaves it open.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;
import android.widget.Toast;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class RechargeResultCallback extends ResponseHandler {
    final YoukaRechargeStep2Activity activity;

    RechargeResultCallback(YoukaRechargeStep2Activity youkaRechargeStep2Activity) {
        this.activity = youkaRechargeStep2Activity;
    }

    @Override
    public void onFailure(Request call, IOException exception) {
        // A network failure only runs the base handling, and the activity stays open without a
        // message.
        super.onFailure(call, exception);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        Log.d(this.activity.TAG, content);
        try {
            JSONObject json = new JSONObject(content);
            JSONObject data = json.getJSONObject("data");
            String code = data.getString("code");
            data.getString("msg");
            if (code.equals("0")) {
                this.activity.setResult(10010);
            } else {
                Toast.makeText(this.activity.mContext, "充值失败，可能网络延时，请稍候查看！", Toast.LENGTH_SHORT).show();
            }
            this.activity.finish();
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(this.activity.TAG, e.getMessage().toString());
        }
    }
}
