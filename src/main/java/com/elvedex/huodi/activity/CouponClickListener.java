/*
 * Opens ShipperCouponActivity for the current demand and car owner. Request code 100 keeps this
 * result apart from the pay-password popup, which uses 101.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

/**
 * 选择优惠券监听器
 */
class CouponClickListener implements View.OnClickListener {
    final SelectWinningBidderActivity activity;

    CouponClickListener(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        Intent i = new Intent();
        i.putExtra("demand_id", activity.demandId);
        i.putExtra("car_owner_user_id", activity.carOwnerUserId);
        i.setClass(activity.mContext, ShipperCouponActivity.class);
        activity.startActivityForResult(i, 100);

    }

}


/* CouponClickListener
 * 选择优惠券监听器
 */
