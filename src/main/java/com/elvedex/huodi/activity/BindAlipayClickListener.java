/*
 * Opens the Alipay binding screen from the withdraw page. It is started without a request code, so
 * no result comes back here, unlike the bind started from RefoundSetActivity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class BindAlipayClickListener implements View.OnClickListener {

    final BindStatusCallback bindCallback;

    BindAlipayClickListener(BindStatusCallback callBindStatusCallback) {
        this.bindCallback = callBindStatusCallback;
    }

    @Override
    public void onClick(View v) {
        bindCallback.activity.startActivity(new Intent(
                bindCallback.activity.mContext
                , BindAlipayActivity.class));
    }
}
