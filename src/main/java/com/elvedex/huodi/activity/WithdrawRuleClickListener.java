/*
 * Opens HelpActivity for the withdrawal rules, passing id "6" and the title 提现规则 as extras.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class WithdrawRuleClickListener implements View.OnClickListener {

    final RefoundActivity activity;

    WithdrawRuleClickListener(RefoundActivity refoundActivity) {
        this.activity = refoundActivity;
    }

    @Override
    public void onClick(View v) {
        Intent protocol = new Intent();
        protocol.putExtra("id", "6");
        protocol.putExtra("title", "提现规则");
        protocol.setClass(this.activity.mContext, HelpActivity.class);
        this.activity.startActivity(protocol);
    }
}
