/*
 * Handles the server reply that creates an Alipay order for a discount-package purchase. On code
 * "0" it builds the signed order string, binds a new PayTask to the activity and starts a
 * background thread running DiscountBuyAlipayPayRunnable. Any other code shows the server's msg in
 * an error dialog.
 */
package com.elvedex.huodi.activity.youka;

import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class AlipayOrderCallback extends ResponseHandler {
    final HandleDiscountBuyActivity activity;

    AlipayOrderCallback(HandleDiscountBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.setPayButtonEnabled(false);
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject json = new JSONObject(content);
            String code = json.getJSONObject("data").getString("code");
            String msg = json.getJSONObject("data").getString("msg");
            if (code.equals("0")) {
                String orderInfo = json.getJSONObject("data").getString("info");
                String sign = json.getJSONObject("data").getString("sign");
                activity.setPayButtonEnabled(false);
                // This must be assigned before the thread starts, because the runnable reads the
                // PayTask back from this activity field rather than receiving it.
                activity.payTask = new PayTask(activity);
                // The server signature is appended as one more parameter, e.g. info "a=1" and sign
                // "xyz" give "a=1&sign=xyz".
                String orderInfo2 = orderInfo + "&sign=" + sign;
                DiscountBuyAlipayPayRunnable runnable = new DiscountBuyAlipayPayRunnable(this, orderInfo2);
                Thread payThread = new Thread(runnable);
                payThread.start();

            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误").setContentText(msg).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
