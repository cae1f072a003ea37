/*
 * Validates the entered withdrawal before asking for the pay password. The amount is saved on
 * RefoundActivity first, because WithdrawSubmitCallback later reads the same field for the result
 * screen. Checks run in a fixed order and stop at the first failure. On success
 * PopupPayPasswordActivity is started with request code 100 and the amount as payNum.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;

class WithdrawClickListener implements View.OnClickListener {

    final RefoundActivity activity;

    WithdrawClickListener(RefoundActivity refoundActivity) {
        this.activity = refoundActivity;
    }

    @Override
    public void onClick(View v) {
        activity.money = activity.amountEdit.getText().toString();

        if (!activity.wechatBound) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("未绑定任何提现账号！")
                    .show();
        } else if (activity.money.equals("") || parseAmount(activity.money)<=0) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("提现金额填写错误！")
                    .show();
        } else if (Float.valueOf(activity.money) < activity.walletBalance) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("最小提现金额" + String.valueOf(activity.walletBalance) + "元！")
                    .show();
        } else if (Float.valueOf(activity.money)>activity.feeValue) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("最大提现金额" + String.valueOf(activity.feeValue) + "元！")
                    .show();
        } else if (Float.valueOf(activity.money) > activity.balanceValue) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("请填写小于或等于钱包余额！")
                    .show();
        } else if (activity.way.equals("")) {
            new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("请选择提现方式！")
                    .show();
        } else {
            Intent refound = new Intent();
            refound.putExtra("orderId", "");
            refound.putExtra("payNum", activity.money); // 提现金额
            refound.setClass(activity.mContext, PopupPayPasswordActivity.class);
            activity.startActivityForResult(refound, 100);
        }
    }

    /**
     * Returns 0 for any text that Float cannot parse.
     */
    private static float parseAmount(String text) {
        try {
            return Float.valueOf(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
