/*
 * Handles the recharge request's reply. Code "0" shows a success dialog; its confirm button,
 * through RechargeSuccessClickListener, sets result 10010 and closes the screen. Any other code
 * shows a retry error. The loading dialog is dismissed on network failure and after each parsed or
 * JSON-failing reply.
 */
package com.elvedex.huodi.activity.youka;

import android.util.Log;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class RechargeCallback extends ResponseHandler {
    final YoukaWalletRechargeActivity activity;

    RechargeCallback(YoukaWalletRechargeActivity activity) {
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
        Log.d(activity.TAG, "content:" + content);
        try {
            JSONObject json2 = new JSONObject(content);
            JSONObject json = json2.getJSONObject("data");
            String code = json.getString("code");
            String msg = json.getString("msg");
            if (code.equals("0")) {
                // The screen closes only from the dialog's confirm click, so the user sees the
                // success message before returning.
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.SUCCESS_TYPE).setTitleText("充值成功！")
                        .setConfirmText("确定").setConfirmClickListener(new RechargeSuccessClickListener(this)).show();
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("充值失败，请重试！").show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }
}
