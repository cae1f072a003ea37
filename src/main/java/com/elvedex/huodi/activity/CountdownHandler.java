/*
 * Treats each message it receives as one countdown tick for the waiting screen. It decrements the
 * shared countdownSeconds and closes the order at zero; otherwise it redraws the remaining time
 * and keeps the tip button visible.
 */
package com.elvedex.huodi.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import com.elvedex.huodi.utils.StringUtils;

class CountdownHandler extends Handler {
    final DemandWaitActivity activity;

    CountdownHandler(DemandWaitActivity demandWaitActivity) {
        this.activity = demandWaitActivity;
    }

    public void handleMessage(Message message) {
        this.activity.countdownSeconds = this.activity.countdownSeconds - 1;
        // The <= check also catches a countdown that starts at zero or below, and it returns
        // before any view is changed.
        if (this.activity.countdownSeconds <= 0) {
            this.activity.showOrderClosed(1);
            return;
        }
        this.activity.postNewDemandButton.setVisibility(View.GONE);
        this.activity.editDemandButton.setVisibility(View.GONE);
        this.activity.addTipButton.setVisibility(View.VISIBLE);
        this.activity.countdownText.setText(Html.fromHtml("<font color='#069ce9'>" + StringUtils.toTimeStr(this.activity.countdownSeconds * 1000) + "</font>内无师傅接单，订单将自动取消"));
        // Polls the accept count every retryCount ticks. For example, with retryCount 10 and 600
        // seconds at the start, the calls happen at 590, 580 and so on.
        if (this.activity.countdownSeconds % this.activity.retryCount == 0) {
            this.activity.loadAcceptCount();
        }
    }
}
