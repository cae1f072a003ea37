/*
 * Click handler on the wallet screen that opens MyWalletRecordActivity for a result with request
 * code 100. That code differs from the refund and recharge launches.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class WalletRecordClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    WalletRecordClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.mContext, MyWalletRecordActivity.class);
        // Uses request code 100, unlike the 10010 and 10011 codes of the refund and recharge
        // launches.
        activity.startActivityForResult(intent, 100);
    }
}
