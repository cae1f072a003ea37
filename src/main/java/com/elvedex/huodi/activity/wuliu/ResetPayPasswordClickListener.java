/*
 * Click handler on the payment popup that opens PopupResetPayPasswordActivity through a plain
 * startActivity, so no result returns and the payment popup is not finished.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupResetPayPasswordActivity;

class ResetPayPasswordClickListener implements View.OnClickListener {
    final PopupPayWuLiuOrderActivity activity;

    ResetPayPasswordClickListener(PopupPayWuLiuOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity.mContext, PopupResetPayPasswordActivity.class);
        this.activity.startActivity(intent);
    }
}
