/*
 * Loads the withdrawal limits and fee settings into RefoundActivity: min_money goes to
 * walletBalance, max_money to feeValue, proportion (a percent) to minValue, min_poundage to
 * maxValue and max_poundage to limitValue. The input title shows the rate, and the withdraw-all
 * button gets MaxAmountClickListener only after these values exist. A code other than "0" leaves
 * all of them unchanged.
 */
package com.elvedex.huodi.activity;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import com.elvedex.huodi.http.ResponseHandler;

class WithdrawConfigCallback extends ResponseHandler {

    final RefoundActivity activity;

    WithdrawConfigCallback(RefoundActivity refoundActivity) {
        this.activity = refoundActivity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject object = (new JSONObject(result)).getJSONObject("data");
            if (object.getString("code").equals("0")) {
                JSONObject info = object.getJSONObject("info");
                activity.walletBalance = info.getDouble("min_money");
                activity.feeValue = info.getDouble("max_money");
                activity.minValue = info.getDouble("proportion");
                activity.maxValue = info.getDouble("min_poundage");
                activity.limitValue = info.getDouble("max_poundage");
                activity.inputTitle.setText("请输入提现金额(元), 收取" + String.valueOf(activity.minValue) + "%服务费");
                activity.refoundAllButton.setOnClickListener(new MaxAmountClickListener(this));
            }
        } catch (JSONException e) {
            // If a key is missing, the fields set before it keep their new values.
            e.printStackTrace();
        }
    }
}
