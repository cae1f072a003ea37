/*
 * Opens the evaluation screen for this order's shipper, passing shipper_id and order_id, with
 * request code 100 so the result returns to the detail activity.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.R;

class EvaluateShipperClickListener implements View.OnClickListener {
    final OrderDetailCallback outer;
    final String shipperId;

    EvaluateShipperClickListener(OrderDetailCallback outer, String shipperId) {this.outer = outer; this.shipperId = shipperId;}

    @Override
    public void onClick(View v) {
        // The bottom button is disabled and grayed before launching, so it cannot start a second
        // evaluation.
        outer.activity.bottomButton.setEnabled(false);
        outer.activity.bottomButton.setBackgroundResource(R.color.gray);

        Intent intent = new Intent();
        intent.putExtra("shipper_id",shipperId);
        intent.putExtra("order_id",outer.activity.orderId);
        intent.setClass(outer.activity.mContext,EvaluateShipperActivity.class);
        outer.activity.startActivityForResult(intent,100);
    }
}
