/*
 * Receives payment outcomes and routes them for the step 2 recharge screen. Message 1 carries the
 * Alipay result map from AlipayPayRunnable, and message 2 is handled as a WeChat result compared
 * as text. On success, either path calls updateDepositRecord and opens the recharge list with
 * orderId, using request code 100 for Alipay and 101 for WeChat.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvedex.huodi.pay.PayResult;

import java.util.Map;

public class PayResultHandler extends Handler {
    final YoukaRechargeStep2Activity activity;

    public PayResultHandler(YoukaRechargeStep2Activity youkaRechargeStep2Activity) {
        this.activity = youkaRechargeStep2Activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // String.valueOf turns msg.obj into text, so a null obj becomes "null" rather than
        // failing. Only the WeChat branch uses this text.
        String content = String.valueOf(msg.obj);
        Intent intent;
        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((Map) msg.obj);
                payResult.getResult();
                // Only resultStatus "9000" counts as success. Any other status returns without a
                // message.
                if (payResult.getResultStatus().equals("9000")) {
                    Toast.makeText(this.activity.mContext, "支付宝支付成功!", Toast.LENGTH_SHORT).show();
                    this.activity.updateDepositRecord();
                    intent = new Intent();
                    intent.putExtra("pay_id", this.activity.orderId);
                    intent.putExtra("pay_type", "2");
                    intent.putExtra("pay_order_intro", "油卡充值");
                    intent.setClass(this.activity.mContext, YoukaRechargeListActivity.class);
                    this.activity.startActivityForResult(intent, 100);
                    return;
                }
                return;
            case 2:
                // "0" means success and "-2" means the user cancelled. Every other value shows a
                // retry message.
                if (content.equals("0")) {
                    Toast.makeText(this.activity.mContext, "微信支付成功！", Toast.LENGTH_SHORT).show();
                    this.activity.updateDepositRecord();
                    intent = new Intent();
                    intent.putExtra("pay_id", this.activity.orderId);
                    intent.putExtra("pay_type", "2");
                    intent.putExtra("pay_order_intro", "油卡充值");
                    intent.setClass(this.activity.mContext, YoukaRechargeListActivity.class);
                    this.activity.startActivityForResult(intent, 101);
                    return;
                } else if (content.equals("-2")) {
                    Toast.makeText(this.activity.mContext, "您取消了充值支付！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Toast.makeText(this.activity.mContext, "微信支付错误，请重试！", Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }
}
