/*
 * Runs the Alipay payment call off the main thread. payV2 is called on the activity's PayTask with
 * the signed order string and blocks until payment ends. The result map is then posted as message
 * 1 to the activity's result handler.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Message;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
    final String payInfo;
    final PayOrderCallback payOrderOnSuccess;

    AlipayPayRunnable(PayOrderCallback payOrderCallback, String str) {
        this.payOrderOnSuccess = payOrderCallback;
        this.payInfo = str;
    }

    @Override
    public void run() {
        Map<String, String> result = this.payOrderOnSuccess.activity.payTask.payV2(this.payInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        this.payOrderOnSuccess.activity.payResultListener.sendMessage(msg);
    }
}
