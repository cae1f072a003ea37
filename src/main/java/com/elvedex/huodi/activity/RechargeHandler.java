/*
 * Turns payment outcomes into UI on the handler's thread. A message with what 1 carries the pay
 * result map; what 2 carries a status whose string form is checked for the requestWechatPay path.
 * On success, both branches call updateDepositRecord and open MyDemandPayResultActivity with the
 * deposit id, pay type "2" and a fixed description. The two branches differ only in request code,
 * 100 versus 101.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvedex.huodi.pay.PayResult;

import java.util.Map;

public class RechargeHandler extends Handler {
    final RechargeActivity activity;

    public RechargeHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // info is computed for every message but read only by case 2.
        String info = String.valueOf(msg.obj);

        switch (msg.what) {
            case 1:
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                // 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // Only status "9000" counts as paid; any other status ends this case with no toast
                // or navigation.
                if (resultStatus.equals("9000")) {

                    Toast.makeText(activity.mContext, "支付宝支付成功!", Toast.LENGTH_SHORT).show();

                    // 充值记录成功
                    activity.updateDepositRecord();

                    Intent toSuccessIntent = new Intent();
                    toSuccessIntent.putExtra("pay_id", activity.orderId);
                    toSuccessIntent.putExtra("pay_type", "2");
                    toSuccessIntent.putExtra("pay_order_intro", "神洲货的钱包充值");

                    toSuccessIntent.setClass(activity.mContext, MyDemandPayResultActivity.class);
                    activity.startActivityForResult(toSuccessIntent, 100);
                }

                break;
            case 2:
                // "0" is treated as success and "-2" as a user cancellation; anything else gets an
                // error toast.
                if (info.equals("0")) {
                    Toast.makeText(activity.mContext, "微信支付成功！", Toast.LENGTH_SHORT).show();
                    // 充值记录成功
                    activity.updateDepositRecord();

                    Intent toSuccessIntent = new Intent();
                    toSuccessIntent.putExtra("pay_id", activity.orderId);
                    toSuccessIntent.putExtra("pay_type", "2");
                    toSuccessIntent.putExtra("pay_order_intro", "神洲货的钱包充值");

                    toSuccessIntent.setClass(activity.mContext, MyDemandPayResultActivity.class);
                    activity.startActivityForResult(toSuccessIntent, 101);
                } else if (info.equals("-2")) {
                    Toast.makeText(activity.mContext, "您取消了充值支付！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity.mContext, "微信支付错误，请重试！", Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                break;
        }
    }
}
