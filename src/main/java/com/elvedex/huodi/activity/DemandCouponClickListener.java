/*
 * Opens ShipperCouponActivity for the current demand with source "pay", so the chosen coupon can
 * come back to the pay activity as a result.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

/***点击进入我的优惠券***/
class DemandCouponClickListener implements View.OnClickListener {
    DemandPayActivity activity;

    DemandCouponClickListener(DemandPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("demand_id", activity.demandId);
        intent.putExtra("source", "pay");
        intent.setClass(activity.mContext, ShipperCouponActivity.class);
        // Request code 100 keeps this result apart from the password popup, which uses 101.
        activity.startActivityForResult(intent, 100);
    }
}
