/*
 * Checks the purchase form before an order is submitted. A pay way must be chosen and the amount
 * must be at least 0.01, so "0.005" is rejected and "0.01" passes. A failed check shows an error
 * dialog and sends nothing. When both checks pass, it shows the loading dialog, calls
 * setPayButtonEnabled(true) and starts submitDeposit.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class PayButtonClickListener implements View.OnClickListener {
    final HandleDiscountBuyActivity activity;

    PayButtonClickListener(HandleDiscountBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.positAmount = activity.amountInput.getText().toString();

        if (activity.payWay.equals("")) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("请选择支付方式！").show();
            return;
        }

        if (activity.positAmount.equals("") || (Double.valueOf(activity.positAmount) < 0.01)) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("支付金额填写错误！").show();
            return;
        }

        activity.loading.show("请稍候…");
        activity.setPayButtonEnabled(true);
        activity.submitDeposit();
    }
}
