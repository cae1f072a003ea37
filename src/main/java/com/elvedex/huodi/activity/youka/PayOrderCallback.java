/*
 * Handles the server's signed Alipay order. On code "0" it joins data.info and data.sign into one
 * pay string of the form info&sign=sign. It then creates a PayTask on the activity and runs
 * AlipayPayRunnable on a new thread, whose result reaches the activity's payResultListener. Other
 * codes show msg in an error dialog.
 */
package com.elvedex.huodi.activity.youka;

import com.alipay.sdk.app.PayTask;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.http.ResponseHandler;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class PayOrderCallback extends ResponseHandler {
    final YoukaRechargeStep2Activity activity;

    PayOrderCallback(YoukaRechargeStep2Activity youkaRechargeStep2Activity) {
        this.activity = youkaRechargeStep2Activity;
    }

    @Override
    public void onFailure(Request call, IOException exception) {
        super.onFailure(call, exception);
        this.activity.setPayButtonEnabled(false);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject json = new JSONObject(content);
            String code = json.getJSONObject("data").getString("code");
            String msg = json.getJSONObject("data").getString("msg");
            if (code.equals("0")) {
                String signinfo = json.getJSONObject("data").getString("info");
                String sign = json.getJSONObject("data").getString("sign");
                this.activity.setPayButtonEnabled(false);
                // The PayTask is stored on the activity before the thread starts because
                // AlipayPayRunnable reads it from there.
                this.activity.payTask = new PayTask(this.activity);
                String info = signinfo + "&sign=" + sign;
                new Thread(new AlipayPayRunnable(this, info)).start();
                // Returning here limits the error dialog below to non-zero codes.
                return;
            }
            new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误").setContentText(msg).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
