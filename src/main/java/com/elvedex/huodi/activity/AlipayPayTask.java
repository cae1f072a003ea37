/*
 * Runs the blocking Alipay payV2 call on a worker thread and posts its result map to the pay
 * activity's handler as a message with what = 1.
 */
package com.elvedex.huodi.activity;

import android.os.Message;

import java.util.Map;

class AlipayPayTask implements Runnable {
    AlipayOrderCallback parent;
    final String payInfo;

    AlipayPayTask(AlipayOrderCallback parent, String payInfo) {
        this.parent = parent;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        // Reads payTask from the activity, so AlipayOrderCallback must assign it before this
        // thread starts.
        Map<String, String> result = parent.activity.payTask.payV2(payInfo, true);
        Message msg = new Message();
        // The handler has to treat what == 1 as the Alipay result, with obj holding the map from
        // payV2.
        msg.what = 1;
        msg.obj = result;
        parent.activity.handler.sendMessage(msg);
    }
}
