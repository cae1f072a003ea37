/*
 * Handles every broadcast it receives the same way, ignoring the intent's action and extras, by
 * asking BaseActivity to show its notification.
 */
package com.elvedex.huodi.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elvedex.huodi.activity.BaseActivity;

/**
 * 接收推送消息广播，在通知栏提醒有新消息
 */
public class JPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BaseActivity.showNotifictionIcon(context);
    }
}
