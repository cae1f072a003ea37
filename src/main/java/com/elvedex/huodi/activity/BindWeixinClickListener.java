/*
 * Sends the user from the withdraw screen to RefoundSetActivity to bind WeChat, passing the extra
 * bind_weixin set to "1".
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class BindWeixinClickListener implements View.OnClickListener {

    final BindStatusCallback bindCallback;

    BindWeixinClickListener(BindStatusCallback callBindStatusCallback) {
        this.bindCallback = callBindStatusCallback;
    }

    @Override
    public void onClick(View v) {
        Intent set = new Intent();
        set.putExtra("bind_weixin", "1");
        set.setClass(bindCallback.activity.mContext, RefoundSetActivity.class);
        bindCallback.activity.startActivity(set);
    }
}
