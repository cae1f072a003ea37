/*
 * Runs the Alipay SDK's blocking payV2 call off the main thread and passes the result map to the
 * activity's wxPayListener handler as a message with what 1, which PayHandler reads as an Alipay
 * result.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Message;

import java.util.Map;

class DiscountBuyAlipayPayRunnable implements Runnable {
    final AlipayOrderCallback parent;
    final String payInfo;

    DiscountBuyAlipayPayRunnable(AlipayOrderCallback parent, String payInfo) {
        this.parent = parent;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        Map<String, String> result = parent.activity.payTask.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        parent.activity.wxPayListener.sendMessage(msg);
    }
}
