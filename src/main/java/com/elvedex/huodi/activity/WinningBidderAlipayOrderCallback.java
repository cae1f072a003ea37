/*
 * Turns the server's Alipay order reply into a payment call. On code "0" it takes the parameter
 * string from data.info and the signature from data.sign, URL-encodes each value, and appends the
 * signature. It then starts WinningBidderAlipayPayRunnable on a new thread, with a PayTask stored
 * on the activity. A non-zero code shows the server's msg, and network failures use
 * ResponseHandler only.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import com.alipay.sdk.app.PayTask;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.http.ResponseHandler;

import okhttp3.Request;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付callback
 */
class WinningBidderAlipayOrderCallback extends ResponseHandler {
    final SelectWinningBidderActivity activity;

    WinningBidderAlipayOrderCallback(SelectWinningBidderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e){
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String json){
        super.onSuccess(json);

        try {
            JSONObject jsonResponse = new JSONObject(json);
            String code = jsonResponse.getJSONObject("data").getString("code");
            String msg = jsonResponse.getJSONObject("data").getString("msg");

            if(code.equals("0")){
                String info = jsonResponse.getJSONObject("data").getString("info");
                String sign = jsonResponse.getJSONObject("data").getString("sign");

                // The PayTask is built with the activity and kept on it, so the runnable can reach
                // it through this callback, which it receives as owner.
                this.activity.payTask = new PayTask(this.activity);
                // Worked example: info "a=1&b=x y" becomes "a=1&b=x+y&", then "a=1&b=x+y&sign="
                // followed by the signature. The trailing & left by the loop lets sign be appended
                // directly, and the signature itself is not encoded.
                String[] one = info.split("&");
                String getParams = "";
                for(int i=0; i<one.length; i++){
                    // A limit of 2 splits only at the first =, so a value that contains = stays
                    // whole.
                    String[] two = one[i].split("=", 2);
                    try {
                        // If encoding a pair fails, that pair is left out of the parameter string
                        // and the loop continues.
                        two[1] = URLEncoder.encode(two[1], "UTF-8");
                        getParams += two[0] + "=" + two[1] + "&";
                    }
                    catch(UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                Log.d(this.activity.TAG, "getParams:" + getParams);
                String payParamsStr = getParams + "sign=" + sign;
                Log.d(this.activity.TAG, "payParamsStr:" + payParamsStr.toString());
                Runnable payRunnable = new WinningBidderAlipayPayRunnable(this, payParamsStr);
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }
            else {
                SweetAlertDialog dialog2 = new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE);
                dialog2.setTitleText("错误")
                        .setContentText(msg)
                        .show();
            }

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

};


/* WinningBidderAlipayOrderCallback
 * 支付宝支付callback
 */
