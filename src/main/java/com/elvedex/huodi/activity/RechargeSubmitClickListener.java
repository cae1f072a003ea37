/*
 * Validates the recharge form on tap. A pay way must be chosen, and the amount must be non-empty
 * and at least 0.01; each failure is shown as an error dialog. A valid form shows the loading
 * dialog, sets the submit state and calls loadDepositRecord.
 */
package com.elvedex.huodi.activity;

import android.view.View;

import cn.pedant.SweetAlert.SweetAlertDialog;

class RechargeSubmitClickListener implements View.OnClickListener {
    final RechargeActivity activity;

    RechargeSubmitClickListener(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.amount = activity.amountEdit.getText().toString();

        if (activity.payWay.equals("")) {
            SweetAlertDialog sDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
            sDialog.setTitleText("请选择充值支付方式！").show();
        } else if(activity.amount.equals("") || Double.valueOf(activity.amount) < 0.01) {
            SweetAlertDialog sDialog = new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE);
            sDialog.setTitleText("充值金额填写错误！").show();
        } else {
            activity.loading.show("请稍候…");
            activity.setSubmitState(true);
            activity.loadDepositRecord();
        }
    }
}
