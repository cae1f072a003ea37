/*
 * Reacts to the wallet-balance checkbox on the winning-bidder screen. If the balance is zero or
 * negative, it forces the box off and shows a toast. If the box is checked while the wallet is not
 * marked as used, it opens the pay-password popup, whose result comes back under request code 101,
 * the same code the submit button uses.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;

/**
 * 余额支付监听器
 */
class BalancePayCheckListener implements CompoundButton.OnCheckedChangeListener {
    final SelectWinningBidderActivity activity;

    BalancePayCheckListener(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked){

        // This test runs on every change, including unchecking. The setChecked(false) call
        // re-enters this method once, and that second call stops here again without going further,
        // because the state no longer changes.
        if(this.activity.walletBalance <= 0){
            compoundButton.setChecked(false);
            Toast.makeText(this.activity.mContext, "钱包余额不足！", 3000).show();
            return;
        }

        // The balance callback sets walletUsed to true before it checks the box itself, so that
        // automatic check opens no popup. Only after ResetBalancePaidListener clears walletUsed
        // does checking the box ask for the password again.
        if(checked && !this.activity.walletUsed){
            //弹窗输入钱包支付密码
            this.activity.resetPayState();
            Intent i = new Intent();
            i.putExtra("orderId", "");
            i.putExtra("payNum", String.valueOf(this.activity.payNum));
            i.setClass(this.activity.mContext, PopupPayPasswordActivity.class);
            activity.startActivityForResult(i, 101);

        }
    }

}


/* BalancePayCheckListener
 * 余额支付监听器
 */
