/*
 * Closes the payment popup when cancel is tapped, without sending any payment request.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

class PopupCancelClickListener implements View.OnClickListener {
    final PopupPayWuLiuOrderActivity activity;

    PopupCancelClickListener(PopupPayWuLiuOrderActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
