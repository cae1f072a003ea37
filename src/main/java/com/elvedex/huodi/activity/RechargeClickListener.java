/*
 * Click handler on the wallet screen that opens RechargeActivity for a result. Its request code,
 * 10011, differs from the refund (10010) and record list (100) launches.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class RechargeClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    RechargeClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.mContext, RechargeActivity.class);
        // The request code is what identifies this return in the wallet activity's result
        // callback.
        activity.startActivityForResult(intent, 10011);
    }
}
