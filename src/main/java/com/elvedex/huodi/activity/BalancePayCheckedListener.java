/*
 * Reacts to the wallet-balance checkbox. With no positive balance it unchecks the box and shows an
 * insufficient-balance toast. When the box becomes checked and balanceChecked is false, it opens
 * the pay-password popup with request code 101 and the current payNum.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;

class BalancePayCheckedListener implements CompoundButton.OnCheckedChangeListener {
    DemandPayActivity activity;

    BalancePayCheckedListener(DemandPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        /***打开支付密码输入窗口***/
        if (activity.balance <= 0.00f) {
            buttonView.setChecked(false);
            Toast.makeText(activity.mContext, "钱包余额不足！", Toast.LENGTH_SHORT).show();
        } else {
            // WalletBalanceCallback sets balanceChecked to true before it checks the box itself,
            // so that automatic check skips the password popup; PayFlagResetClickListener clears
            // the flag again.
            if (isChecked && !activity.balanceChecked) {
                activity.hideKeyboard();
                Intent intent = new Intent();
                // An empty orderId is passed, and payNum goes as its string form.
                intent.putExtra("orderId", "");
                intent.putExtra("payNum", String.valueOf(activity.payNum));
                intent.setClass(activity.mContext, PopupPayPasswordActivity.class);
                // Request code 101 is the same one DemandPaySubmitClickListener uses to open this
                // popup.
                activity.startActivityForResult(intent, 101);
            }
        }
    }
}
