/*
 * Confirm handler that posts an order state change for the current shipper and order. It shows a
 * loading indicator first, and RemindDriverCallback handles the reply and hides the indicator.
 */
package com.elvedex.huodi.activity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

class OrderStatusConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final MyOrderDetailActivity activity;

    OrderStatusConfirmListener(MyOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog sweetAlertDialog) {
        // Shown before the request starts; RemindDriverCallback dismisses it on both success and
        // failure.
        activity.loading.show("提交中…");
        Map<String, String> params = new HashMap();
        params.put("service", "Shipper.ChangeOrderStatus");
        params.put("shipper_user_id", activity.UserId);
        params.put("order_state", "1");
        params.put("order_id", activity.orderId);
        // Passing this listener gives RemindDriverCallback its path back to the order detail
        // activity.
        activity.httpClient.post("http://203.0.113.10:82/", params, new RemindDriverCallback(this));
        // The dialog closes right away, without waiting for the reply.
        sweetAlertDialog.cancel();
    }
}
