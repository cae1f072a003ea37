/*
 * Validates and submits a step 2 recharge. It reads amountInput into amount and rejects an empty
 * payWay, then an amount that is empty or below 0.01. Otherwise it shows the loading dialog, calls
 * setPayButtonEnabled(true) and starts recordDeposit, whose reply leads into payment.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class SubmitRechargeClickListener implements View.OnClickListener {
    final YoukaRechargeStep2Activity activity;

    SubmitRechargeClickListener(YoukaRechargeStep2Activity youkaRechargeStep2Activity) {
        this.activity = youkaRechargeStep2Activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.amount = this.activity.amountInput.getText().toString();
        if (this.activity.payWay.equals("")) {
            new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("请选择充值支付方式！").show();
        } else if (this.activity.amount.equals("") || Double.valueOf(this.activity.amount).doubleValue() < 0.01d) {
            new SweetAlertDialog(this.activity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("充值金额填写错误！").show();
        } else {
            this.activity.loading.show("请稍候…");
            this.activity.setPayButtonEnabled(true);
            this.activity.recordDeposit();
        }
    }
}
