/*
 * Runs one heartbeat: it queues activity.runnable again on the activity's handler sixty seconds
 * ahead, then sends that handler a message whose what is 1.
 */
package com.elvedex.huodi.activity;

import android.os.Message;

class HeartbeatTask implements Runnable {
    final BaseActivity activity;

    HeartbeatTask(BaseActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.mHandler.postDelayed(activity.runnable, 60000);//每隔60秒执行一次
        Message message = new Message();
        message.what = 1;
        activity.mHandler.sendMessage(message);
    }
}
