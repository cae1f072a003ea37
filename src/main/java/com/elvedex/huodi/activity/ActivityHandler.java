package com.elvedex.huodi.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Delivers messages on the Looper of the thread that constructs it. Only what=1 has an effect;
 * other codes are ignored.
 */
class ActivityHandler extends Handler {
    final BaseActivity activity;

    ActivityHandler(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // HeartbeatTask sends what=1 every 60 seconds: refresh the unread message count.
        if (msg.what == 1) {
            activity.getSystemMessageCount();
        }
    }
}
