/*
 * Keeps the withdrawal amount field well formed and checks it against the wallet balance, fee
 * rules and limits as the user types. onTextChanged normalises the raw text. afterTextChanged then
 * recomputes the service fee, enables or disables the withdraw button and updates the hint line.
 * Both methods read and write fields on the RefoundActivity reached through BalanceCallback, and
 * the limits, fee rate and balance they use are filled in by WithdrawConfigCallback and
 * BalanceCallback.
 */
package com.elvedex.huodi.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.StringUtils;

class AmountTextWatcher implements TextWatcher {

    final BalanceCallback balanceCallback;

    AmountTextWatcher(BalanceCallback balanceCallback) {
        this.balanceCallback = balanceCallback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Cuts anything past two decimal places. For "12.345" the dot is at index 2, and 6-1-2 = 3
        // > 2, so the text becomes "12.34" with the cursor at the end. Each setText re-enters this
        // method, which does no harm because the trimmed text passes the check.
        if (s.toString().contains(".") && (s.length() - 1 - s.toString().indexOf(".")) > 2) {
            s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
            balanceCallback.activity.amountEdit.setText(s);
            balanceCallback.activity.amountEdit.setSelection(s.length());
        }
        // A lone "." becomes "0." with the cursor after the dot.
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            balanceCallback.activity.amountEdit.setText(s);
            balanceCallback.activity.amountEdit.setSelection(2);
        }
        // A leading zero may only be followed by a dot, so "05" is reduced to "0" here.
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                balanceCallback.activity.amountEdit.setText(s.subSequence(0, 1));
                balanceCallback.activity.amountEdit.setSelection(1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // alipayBound works as a re-entry guard. The setText calls below would otherwise loop back
        // into this method. It is cleared again at the end of this pass, so later edits are
        // re-checked.
        if(!balanceCallback.activity.alipayBound){
            balanceCallback.activity.alipayBound = true;
            String amountStr = s.toString();
            if(amountStr.length() > 0){

                double amount = Double.valueOf(StringUtils.toDecimal(amountStr, "#0.00")); // 提现金额

                // The button is greyed out first, and only the in-range branch below turns it back
                // on.
                if(amount < balanceCallback.activity.feeValue){
                    balanceCallback.activity.refoundButton.setEnabled(false);
                    balanceCallback.activity.refoundButton.setBackgroundResource(R.color.gray);
                }

                if(amount>balanceCallback.activity.feeValue){
                    balanceCallback.activity.refoundButton.setEnabled(false);
                    balanceCallback.activity.refoundButton.setBackgroundResource(R.color.gray);
                    new SweetAlertDialog(balanceCallback.activity.mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("最大提现金额："+String.valueOf(balanceCallback.activity.feeValue)+"元！")
                            .show();
                }else{
                    double serviceFee; // 服务费
                    // The fee is minValue percent of the amount, or of the whole balance once the
                    // amount reaches it, and is then clamped between maxValue and limitValue. For
                    // example, amount 100, balance 500 and rate 0.6 give 0.60, which a maxValue of
                    // 2 raises to 2, so max is 498 and 100 is accepted.
                    if (amount < balanceCallback.activity.balanceValue){
                        serviceFee = amount * balanceCallback.activity.minValue / 100;
                    }else{
                        serviceFee = balanceCallback.activity.balanceValue * balanceCallback.activity.minValue / 100;
                    }
                    serviceFee = Double.valueOf(StringUtils.toDecimal(String.valueOf(serviceFee), "#0.00"));
                    if (serviceFee < balanceCallback.activity.maxValue){
                        serviceFee = balanceCallback.activity.maxValue;
                    }
                    if (serviceFee > balanceCallback.activity.limitValue) {
                        serviceFee = balanceCallback.activity.limitValue;
                    }
                    String max = StringUtils.toDecimal(String.valueOf(balanceCallback.activity.balanceValue - serviceFee), "#0.00"); // 最大全部提现金额
                    if(Double.valueOf(max)>0 && amount <= Double.valueOf(max) && balanceCallback.activity.balanceValue >= serviceFee){
                        // Writes back the parsed double, so "100" reads "100.0" and the cursor is
                        // placed before the dot; the guard keeps this setText from starting
                        // another pass.
                        balanceCallback.activity.amountEdit.setText(""+amount);
                        int selectIndex = String.valueOf(amount).length();
                        if (String.valueOf(amount).indexOf(".")>0){
                            selectIndex = String.valueOf(amount).indexOf(".");
                        }
                        Log.d(balanceCallback.activity.TAG, "selectIndex:" + selectIndex);
                        balanceCallback.activity.amountEdit.setSelection(selectIndex);
                        balanceCallback.activity.refoundButton.setEnabled(true);
                        balanceCallback.activity.refoundButton.setBackgroundResource(R.color.btn_blue_pressed);
                        // 显示手续费
                        balanceCallback.activity.walletBalanceText.setText("额外扣除¥"+serviceFee+"手续费");
                        balanceCallback.activity.walletBalanceText.setVisibility(View.VISIBLE);
                        balanceCallback.activity.refoundAllButton.setVisibility(View.GONE); // 隐藏全部提现
                    } else{
                        // Reached when the amount plus fee exceeds the balance, or when nothing is
                        // left after the fee.
                        balanceCallback.activity.amountEdit.setText("");
                        Toast.makeText(balanceCallback.activity.mContext, "钱包余额不足，不能提现！", Toast.LENGTH_SHORT).show();
                    }
                }
            }else{
                // An empty field restores the balance line and the withdraw-all button that a
                // valid amount hides.
                balanceCallback.activity.walletBalanceText.setText("当前钱包余额"+balanceCallback.activity.balanceValue + "元");
                balanceCallback.activity.refoundAllButton.setVisibility(View.VISIBLE); // 显示全部提现
            }
            balanceCallback.activity.alipayBound = false;
        }

    }
}
