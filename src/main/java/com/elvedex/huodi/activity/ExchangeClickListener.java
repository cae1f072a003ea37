/*
 * Checks the redeem-code field before sending it: an empty field shows a toast asking for a code,
 * otherwise the text goes to bindCoupon.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.Toast;

class ExchangeClickListener implements View.OnClickListener {
    final ShipperCouponActivity activity;

    ExchangeClickListener(ShipperCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String code = this.activity.couponCodeEdit.getText().toString();
        // Only the exact empty string is rejected; a code made of spaces is passed on.
        if (code.equals("")) {
            Toast.makeText(this.activity.mContext, "请输入兑换码！", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.bindCoupon(code);
        }
    }
}
