/*
 * Runs the Alipay PayTask.payV2 call for a signed order string off the UI thread, then hands the
 * resulting map to the activity's payResultListener handler as a message with what set to 1.
 */
package com.elvedex.huodi.activity;

import android.os.Message;

import java.util.Map;

class AlipayPayRunnable implements Runnable {
    final RechargePayCallback owner;
    final String payInfo;

    AlipayPayRunnable(RechargePayCallback owner, String payInfo) {
        this.owner = owner;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        Map<String, String> result = owner.activity.payTask.payV2(payInfo, true);

        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        owner.activity.payResultListener.sendMessage(msg);
    }
}
