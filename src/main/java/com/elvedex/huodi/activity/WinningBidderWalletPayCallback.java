/*
 * Handles the reply to a wallet payment. Code "0" submits the payment as paid from the wallet
 * balance with status "0", and any other code shows the server's msg in an error dialog. The raw
 * reply is logged first.
 */
package com.elvedex.huodi.activity;

import android.util.Log;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.http.ResponseHandler;

import okhttp3.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 检查钱包支付callback
 */
class WinningBidderWalletPayCallback extends ResponseHandler {
    final SelectWinningBidderActivity activity;

    WinningBidderWalletPayCallback(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e){
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String json){
        super.onSuccess(json);
        Log.d(activity.TAG, json);

        try {
            JSONObject jsonResponse = new JSONObject(json);
            String code = jsonResponse.getJSONObject("data").getString("code");
            String msg = jsonResponse.getJSONObject("data").getString("msg");

            if(code.equals("0")){
                this.activity.submitPayment("钱包余额支付", "0");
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

        // This call comes after the catch so a malformed reply still closes the dialog. On success
        // it runs after submitPayment has been called, and network failures dismiss the dialog in
        // onFailure instead.
        this.activity.loading.dismiss();
    }

};


/* WinningBidderWalletPayCallback
 * 检查钱包支付callback
 */
