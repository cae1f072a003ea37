/*
 * Opens the bidding-record screen for the current demand. It passes the demand id and a payment
 * amount built from the total and tip prices, which the activity keeps as view tags.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class BidRecordClickListener implements View.OnClickListener {

    final DemandWaitStatusCallback parent;

    BidRecordClickListener(DemandWaitStatusCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        String bargainingPrice;
        // When a tip tag is present, the amount is total plus tip parsed as floats, so tags "100"
        // and "20" give "120.0". Without a tip tag the total tag text passes through unchanged.
        if (parent.activity.tipPriceText.getTag() != null) {
            bargainingPrice = String.valueOf(Float.valueOf(parent.activity.totalPriceText.getTag().toString()) + Float.valueOf(parent.activity.tipPriceText.getTag().toString()));
        } else {
            bargainingPrice = parent.activity.totalPriceText.getTag().toString();
        }
        Intent intent = new Intent();
        intent.putExtra("demand_id", parent.activity.demandId);
        intent.putExtra("pay_price", bargainingPrice);//订单支付金额
        intent.setClass(parent.activity.mContext, MyDemandBiddingRecordActivity.class);
        parent.activity.startActivity(intent);
    }
}
