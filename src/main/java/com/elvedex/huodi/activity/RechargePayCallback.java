/*
 * Receives the signed order for Alipay. On code "0", it joins info and sign into the pay string,
 * creates a PayTask on the activity, clears the submit state and runs the payment on a new thread
 * through AlipayPayRunnable. That runnable sends the result to the activity's handler. Other codes
 * show the server's msg in an error dialog.
 */
package com.elvedex.huodi.activity;

import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

class RechargePayCallback extends ResponseHandler{
    final RechargeActivity activity;

    RechargePayCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, final IOException e) {
        super.onFailure(call, e);
        activity.setSubmitState(false);
    }

    @Override
    public void onSuccess(String responseInfo) {
        super.onSuccess(responseInfo);

        try {

            JSONObject resJson = new JSONObject(responseInfo);
            String code = resJson.getJSONObject("data").getString("code");
            String msg = resJson.getJSONObject("data").getString("msg");

            if (code.equals("0")) {
                String orderInfo = resJson.getJSONObject("data").getString("info");
                String alipaySign = resJson.getJSONObject("data").getString("sign");

                activity.setSubmitState(false);
                // payTask must be set before the thread starts, because AlipayPayRunnable reads it
                // from the activity.
                activity.payTask = new PayTask(activity);

                // For example, info "a=1&b=2" and sign "xyz" give "a=1&b=2&sign=xyz".
                final String payBody = orderInfo + "&sign=" + alipaySign;

                Runnable payRunnable = new AlipayPayRunnable(this, payBody);

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            } else {
                SweetAlertDialog sDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
                sDialog.setTitleText("错误").setContentText(msg).show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
