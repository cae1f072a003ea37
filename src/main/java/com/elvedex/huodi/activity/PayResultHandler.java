/*
 * Receives payment results through the Android Handler and finishes the flow on the activity.
 * msg.what selects the channel: 1 for Alipay and 2 for the second channel. msg.obj, converted to a
 * string, carries the result code.
 */
package com.elvedex.huodi.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * 支付后回传数据处理
 * 支付宝支付完成、微信支付完成
 */
public class PayResultHandler extends Handler {
    final SelectWinningBidderActivity activity;

    public PayResultHandler(SelectWinningBidderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // String.valueOf turns a null obj into "null", which matches neither "0" nor "-2", so it
        // shows the error toast.
        String json = String.valueOf(msg.obj);
        // Any what value other than 1 or 2 is ignored and leaves the submitting flag unchanged.
        switch (msg.what) {
            case 1:
                // "0" records pay type "1" and submits the payment, "-2" is treated as a user
                // cancel, and anything else shows an error. The submitting flag is cleared in all
                // three cases.
                if(json.equals("0")){
                    this.activity.recordPayType("1");
                    this.activity.submitPayment("支付宝", "0");
                }
                else if(json.equals("-2"))
                    Toast.makeText(this.activity.mContext, "您取消了运单支付！", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this.activity.mContext, "支付宝支付错误，请重试！", Toast.LENGTH_SHORT).show();
                this.activity.setSubmitting(false);
                break;
            case 2:
                if(json.equals("0")){
                    this.activity.recordPayType("2");
                    this.activity.submitPayment("微信支付", "0");
                }
                else if(json.equals("-2"))
                    Toast.makeText(this.activity.mContext, "您取消了运单支付！", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(this.activity.mContext, "微信支付错误，请重试！", Toast.LENGTH_SHORT).show();
                this.activity.setSubmitting(false);
                break;
        }
    }

}


/* PayResultHandler
 * 支付后回传数据处理
 * 支付宝支付完成、微信支付完成
 */
