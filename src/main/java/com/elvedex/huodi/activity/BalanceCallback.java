/*
 * Handles the wallet balance response by storing the balance on RefoundActivity, showing it, and
 * then either enabling amount entry or locking the field. The amount watcher and the flag-reset
 * click listener are attached only here, so amount checks start only after a positive balance has
 * arrived.
 */
package com.elvedex.huodi.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import com.elvedex.huodi.http.ResponseHandler;

class BalanceCallback extends ResponseHandler {

    final RefoundActivity activity;

    BalanceCallback(RefoundActivity refoundActivity) {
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
            String balance = object.getString("info");

            // An empty or "null" info string leaves the screen untouched.
            if (!balance.equals("") && !balance.equals("null")) {
                //设置钱包余额
                activity.balanceValue = Float.valueOf(balance);
                activity.walletBalanceText.setText("当前钱包余额" + activity.decimalFormat.format(activity.balanceValue) + "元");
                activity.walletBalanceText.setTag(activity.balanceValue);

                if (activity.balanceValue > 0) {
                    activity.amountEdit.setOnClickListener(new InputResetClickListener(this));
                    activity.amountEdit.addTextChangedListener(new AmountTextWatcher(this));
                } else {
                    // With a zero or negative balance the field is disabled, and its hint, sized
                    // to 14dip through the span, says withdrawal is impossible.
                    activity.amountEdit.setEnabled(false);

                    SpannableString s = new SpannableString("钱包余额不足，不能提现！");
                    AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true); // dip
                    s.setSpan(ass, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    activity.amountEdit.setHint(new SpannedString(s));
                }
            }
        } catch (JSONException e) {
            // A malformed body is only logged; the JSON is read before any field is assigned, so
            // nothing changes.
            e.printStackTrace();
        }
    }
}
