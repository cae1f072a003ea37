package com.elvedex.huodi.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 拨打司机账号（手机号）
 */
class UserAccountClickListener implements View.OnClickListener {
    final WinningBidderDriverInfoCallback parent;
    final String userAccount;

    UserAccountClickListener(WinningBidderDriverInfoCallback parent, String userAccount) {
        this.parent = parent;
        this.userAccount = userAccount;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The account string is dialled exactly as received. It is captured when the listener is
        // built, not read at click time.
        intent.setData(Uri.parse("tel:" + userAccount));
        parent.activity.startActivity(intent);
    }
}
