/*
 * Main-thread handler for payment results of the discount-package purchase. what 1 carries the
 * Alipay result map posted by DiscountBuyAlipayPayRunnable, and what 2 carries a WeChat Pay result
 * code in msg.obj. On success, both branches record the payment with updateDepositRecord and open
 * HandleDiscountListActivity with the order id, using request codes 100 and 101 respectively.
 * Other what values are ignored.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvedex.huodi.pay.PayResult;

import java.util.Map;

public class PayHandler extends Handler {
    final HandleDiscountBuyActivity activity;

    public PayHandler(HandleDiscountBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // msg.obj is turned into text before the switch, but only the what 2 branch uses it. A
        // null obj becomes "null", which falls into the error toast.
        final String stringMsgId = String.valueOf(msg.obj);

        switch (msg.what) {
            case 1: {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.parseResult();
                // Any status other than "9000" leaves the screen as it is and shows no message.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (resultStatus.equals("9000")) {
                    Toast.makeText(activity.mContext, "支付宝支付成功!", Toast.LENGTH_SHORT).show();

                    activity.updateDepositRecord();

                    Intent intent = new Intent();
                    intent.putExtra("pay_id", activity.orderId);
                    intent.putExtra("pay_type", "2");
                    intent.putExtra("pay_order_intro", "油卡优惠套餐购买");
                    intent.setClass(activity.mContext, HandleDiscountListActivity.class);
                    activity.startActivityForResult(intent, 100);

                }

                break;
            }

            // The result code is compared as text: "0" is success, "-2" is a user cancel, and any
            // other value is treated as an error.
            case 2: {
                if (stringMsgId.equals("0")) {
                    Toast.makeText(activity.mContext, "微信支付成功！", Toast.LENGTH_SHORT).show();

                    activity.updateDepositRecord();

                    Intent intent = new Intent();
                    intent.putExtra("pay_id", activity.orderId);
                    intent.putExtra("pay_type", "2");
                    intent.putExtra("pay_order_intro", "油卡优惠套餐购买");
                    intent.setClass(activity.mContext, HandleDiscountListActivity.class);
                    activity.startActivityForResult(intent, 101);
                } else if (stringMsgId.equals("-2")) {
                    Toast.makeText(activity.mContext, "您取消了支付！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.mContext, "微信支付错误，请重试！", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
                break;
        }
    }
}
