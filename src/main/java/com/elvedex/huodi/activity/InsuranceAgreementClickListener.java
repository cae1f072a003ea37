/*
 * Opens HelpActivity for the current order with a fixed page id and the insurance-agreement title.
 * It reads orderId straight from MyOrderDetailActivity, not through a detail callback.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class InsuranceAgreementClickListener implements View.OnClickListener {
    final MyOrderDetailActivity activity;

    InsuranceAgreementClickListener(MyOrderDetailActivity paramMyOrderDetailActivity) {
        this.activity = paramMyOrderDetailActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.putExtra("order_id", this.activity.orderId);
        localIntent.putExtra("id", "8");
        localIntent.putExtra("title", "保险协议");
        localIntent.setClass(this.activity.mContext, HelpActivity.class);
        this.activity.startActivity(localIntent);
    }
}
