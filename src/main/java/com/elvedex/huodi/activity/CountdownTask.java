/*
 * Timer task whose every run sends message 1 to the activity's timeoutHandler, handing the tick
 * from the timer thread to that handler's thread.
 */
package com.elvedex.huodi.activity;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final WaitDetailCallback callback;

    CountdownTask(WaitDetailCallback waitDetailCallback) {
        this.callback = waitDetailCallback;
    }

    public void run() {
        this.callback.activity.timeoutHandler.sendEmptyMessage(1);
    }
}
