/*
 * Handles the reply to a wallet-balance payment. Code "0" shows the success result through
 * showPayResult, and any other code shows the server's msg in an error dialog. Loading is
 * dismissed after network failure, success and malformed JSON alike.
 */
package com.elvedex.huodi.activity;

import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class WalletPayCallback extends ResponseHandler {
    DemandPayActivity activity;

    WalletPayCallback(DemandPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        /***同步返回信息搭配支付状态码**/
        try {
            JSONObject jsonObj = new JSONObject(result);
            String resultCode = jsonObj.getJSONObject("data").getString("code");
            String resultMsg = jsonObj.getJSONObject("data").getString("msg");

            if (resultCode.equals("0")) {
                activity.showPayResult("钱包余额支付", "0");
            } else {
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("错误")
                        .setContentText(resultMsg)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Placed after the try so it runs after both success and parse errors.
        activity.loading.dismiss();
    }
}
