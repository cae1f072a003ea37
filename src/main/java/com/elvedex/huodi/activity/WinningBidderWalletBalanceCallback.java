/*
 * Reads the wallet balance from data.info as a string. When it is neither empty nor "null", it
 * stores the value as a float on the activity and shows it. A positive balance sets walletUsed
 * before checking the wallet box, so BalancePayCheckListener treats the wallet as used and opens
 * no password popup for this automatic check.
 */
package com.elvedex.huodi.activity;

import java.io.IOException;

import okhttp3.Request;

import com.elvedex.huodi.http.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取钱包余额callback
 */
class WinningBidderWalletBalanceCallback extends ResponseHandler {
    final SelectWinningBidderActivity activity;

    WinningBidderWalletBalanceCallback(SelectWinningBidderActivity activity){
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
            String info = jsonResponse.getJSONObject("data").getString("info");

            if(!info.equals("") && !info.equals("null")) {
                this.activity.walletBalance = Float.valueOf(info);
                this.activity.walletBalanceText.setText(info);
                // A zero or negative balance leaves the box alone. If the user then checks it,
                // BalancePayCheckListener unchecks it and shows a toast.
                if(this.activity.walletBalance > 0){
                    this.activity.walletUsed = true;
                    this.activity.walletCheckBox.setChecked(true);
                }
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }

};


/* WinningBidderWalletBalanceCallback
 * 读取钱包余额callback
 */
