/*
 * Opens EvaluateDriverActivity for the order on MyOrderDetailActivity, passing its order and
 * driver ids with request code 100. MyOrderDetailCallback attaches it when the order state is "4"
 * or "6".
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.R;

class EvaluateClickListener implements View.OnClickListener {
    final MyOrderDetailCallback parent;

    EvaluateClickListener(MyOrderDetailCallback paramMyOrderDetailCallback) {
        this.parent = paramMyOrderDetailCallback;
    }

    @Override
    public void onClick(View paramView) {
        // Disabling and graying the button first stops a second tap from opening the evaluation
        // twice; MyOrderDetailCallback turns it back on when it next handles state "4" or "6".
        this.parent.activity.bottomButton.setEnabled(false);
        this.parent.activity.bottomButton.setBackgroundResource(R.color.gray);
        Intent localIntent = new Intent();
        localIntent.putExtra("order_id", this.parent.activity.orderId);
        localIntent.putExtra("driver_id", this.parent.activity.driverId);
        localIntent.setClass(this.parent.activity.mContext, EvaluateDriverActivity.class);
        this.parent.activity.startActivityForResult(localIntent, 100);
    }
}
