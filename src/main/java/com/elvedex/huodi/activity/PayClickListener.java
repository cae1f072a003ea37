/*
 * Opens PopupPayPasswordActivity with request code 10010, passing the order id and the formatted
 * amount. MyOrderDetailCallback stores that amount before attaching this listener for states "2"
 * and "3". The extra keys here are orderId and payNum, not the order_id style the other launchers
 * use.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupPayPasswordActivity;

class PayClickListener implements View.OnClickListener {
    final MyOrderDetailCallback parent;

    PayClickListener(MyOrderDetailCallback paramMyOrderDetailCallback) {
        this.parent = paramMyOrderDetailCallback;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.putExtra("orderId", this.parent.activity.orderId);
        localIntent.putExtra("payNum", this.parent.activity.orderAmount);
        localIntent.setClass(this.parent.activity.mContext, PopupPayPasswordActivity.class);
        this.parent.activity.startActivityForResult(localIntent, 10010);
    }
}
