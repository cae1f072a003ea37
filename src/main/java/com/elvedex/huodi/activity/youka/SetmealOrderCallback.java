/*
 * Handles the reply that creates a discount-package order. On code "0" it stores setmeal_order_id
 * in the activity's orderId, which PayHandler later passes to the list screen. It then starts
 * Alipay for pay way "1" or WeChat Pay for "2", leaving the loading dialog up for the payment
 * step. On any other code it dismisses loading and shows the server's msg.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class SetmealOrderCallback extends ResponseHandler {
    final HandleDiscountBuyActivity activity;

    SetmealOrderCallback(HandleDiscountBuyActivity activity) {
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
        Log.d(activity.TAG, "YiDong.DepositRecord:" + content);
        try {
            JSONObject json2 = new JSONObject(content);
            JSONObject json = json2.getJSONObject("data");
            String code = json.getString("code");
            if (code.equals("0")) {
                activity.orderId = json.getString("setmeal_order_id");
                if (activity.payWay.equals("1")) {
                    activity.loadAlipay(activity.orderId);
                } else if (activity.payWay.equals("2")) {
                    activity.loadWeixinPay(activity.orderId);
                }
            } else {
                activity.loading.dismiss();
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText(json.getString("msg")).show();
            }
        } catch (JSONException e) {
            // Loading is dismissed here as well, since a malformed reply would otherwise leave it
            // on screen.
            e.printStackTrace();
            activity.loading.dismiss();
        }
    }
}
