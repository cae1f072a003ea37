/*
 * Interprets the server's confirmation of an external payment and reports it through the
 * activity's showPayResult. Codes "0" and "7" count as success and any other code as failure. The
 * result is labelled Alipay for payType "1" and WeChat Pay for any other value.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class DemandPayResultCallback extends ResponseHandler {
    DemandPayActivity activity;
    /**
     * Captured when the callback is created, so later changes to the activity's payType do not
     * affect the label.
     */
    final String payType;

    DemandPayResultCallback(DemandPayActivity activity, String payType) {
        this.activity = activity;
        this.payType = payType;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        /***同步返回信息搭配支付状态码**/
        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject jsonData = jsonObj.getJSONObject("data");
            String resultCode = jsonData.getString("code");
            String resultMsg = jsonData.getString("msg");
            String type;
            if (payType.equals("1")) {
                type = "支付宝";
            } else {
                type = "微信支付";
            }

            // Code "7" is treated exactly like "0", so both show the success result.
            if (resultCode.equals("0") || resultCode.equals("7")) {
                activity.showPayResult(type, "0");
            } else {
                activity.showPayResult(type, "-1");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse failures are logged with TAG and no result is shown to the user.
            Log.e(activity.TAG, "payResultStep2_ERROR:" + e.getMessage().toString());
        }
    }
}
