/*
 * Opens DemandSystemPriceDetailActivity, passing the order id and the activity's UserId as
 * shipper_user_id. It holds MyOrderDetailActivity directly and reads both values from it at click
 * time.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class SystemPriceClickListener implements View.OnClickListener {
    final MyOrderDetailActivity activity;

    SystemPriceClickListener(MyOrderDetailActivity paramMyOrderDetailActivity) {
        this.activity = paramMyOrderDetailActivity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.putExtra("order_id", this.activity.orderId);
        localIntent.putExtra("shipper_user_id", this.activity.UserId);
        localIntent.setClass(this.activity.mContext, DemandSystemPriceDetailActivity.class);
        this.activity.startActivity(localIntent);
    }
}
