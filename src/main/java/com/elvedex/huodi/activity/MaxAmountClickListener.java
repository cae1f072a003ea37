/*
 * Fills the amount field with the largest sum the balance allows after the service fee, or shows
 * an error when that sum is too small. Setting the text runs AmountTextWatcher again if
 * BalanceCallback has attached it.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.StringUtils;

class MaxAmountClickListener implements View.OnClickListener {

    final WithdrawConfigCallback withdrawCallback;

    MaxAmountClickListener(WithdrawConfigCallback callWithdrawConfigCallback) {
        this.withdrawCallback = callWithdrawConfigCallback;
    }

    @Override
    public void onClick(View v) {
        // Applies the watcher's fee rule to the whole balance. A balance of 50 at 0.6 percent
        // gives 0.30, which a maxValue of 2 raises to 2 and limitValue caps, leaving 48.00.
        double serviceAmount = Double.parseDouble(StringUtils.toDecimal(
                String.valueOf(withdrawCallback.activity.balanceValue
                        * withdrawCallback.activity.minValue
                        / 100
                ), "#0.00"));
        if (serviceAmount < (double) withdrawCallback.activity.maxValue) {
            serviceAmount = withdrawCallback.activity.maxValue;
        }
        if (serviceAmount >
                withdrawCallback.activity.limitValue) {
            serviceAmount = withdrawCallback.activity.limitValue;
        }

        String max;
        max = StringUtils.toDecimal(String.valueOf(withdrawCallback.activity.balanceValue - serviceAmount), "#0.00"); // 最大全部提现金额

        // walletBalance holds the minimum withdrawal (min_money), so a result at or below it is
        // also refused.
        if (Double.parseDouble(max) <= 0
                || Double.parseDouble(max) <= withdrawCallback.activity.walletBalance
                ) {
            new SweetAlertDialog(withdrawCallback.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("钱包余额不足！")
                    .show();
        } else {
            withdrawCallback.activity.amountEdit.setText("" + max);
        }
    }
}
