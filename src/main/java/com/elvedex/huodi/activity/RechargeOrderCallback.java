/*
 * Handles the reply to creating a deposit record. On code "0", it stores deposit_id as orderId and
 * starts the payment matching payWay: "1" via requestAlipay, "2" via requestWechatPay. Other codes
 * show an error dialog.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

class RechargeOrderCallback extends ResponseHandler {
    final RechargeActivity activity;

    RechargeOrderCallback(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, final IOException e) {
        super.onFailure(call, e);
        // Reverses the setSubmitState(true) made when the form was submitted.
        activity.setSubmitState(false);
    }

    @Override
    public void onSuccess(String responseInfo) {
        super.onSuccess(responseInfo);

        try {

            JSONObject resJson = new JSONObject(responseInfo);
            JSONObject data_array = resJson.getJSONObject("data");
            String code = data_array.getString("code");

            if (code.equals("0")) {
                activity.orderId = data_array.getString("deposit_id");
                // Any other payWay stores orderId but starts no payment, and the submit state
                // stays set.
                if (activity.payWay.equals("1")) {
                    activity.requestAlipay(activity.orderId);
                } else if (activity.payWay.equals("2")) {
                    activity.requestWechatPay(activity.orderId);
                }
            } else {
                SweetAlertDialog sDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
                sDialog.setTitleText("提现提交错误，请重试！").show();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
