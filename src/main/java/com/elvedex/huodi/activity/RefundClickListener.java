/*
 * Click handler on the wallet screen that opens RefoundActivity for a result. Its request code,
 * 10010, differs from the recharge (10011) and record list (100) launches.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class RefundClickListener implements View.OnClickListener {
    final MyWalletActivity activity;

    RefundClickListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.mContext, RefoundActivity.class);
        // The request code is what identifies this return in the wallet activity's result
        // callback.
        activity.startActivityForResult(intent, 10010);
    }
}
