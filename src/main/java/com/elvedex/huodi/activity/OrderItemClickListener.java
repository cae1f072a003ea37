/*
 * Opens MyOrderDetailActivity for one list order, passing its order and driver ids. It reaches
 * MyOrderActivity through the adapter and its list callback. The tab label is read there at click
 * time, not when the row was bound, so switching tabs affects rows already on screen.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.db.entity.OrderEntity;

class OrderItemClickListener implements View.OnClickListener {
    final OrderListAdapter adapter;
    final OrderEntity order;

    OrderItemClickListener(OrderListAdapter paramOrderListAdapter, OrderEntity paramOrderEntity) {
        this.adapter = paramOrderListAdapter;
        this.order = paramOrderEntity;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        // the request code tells the activity which order tab the detail was opened from
        switch (this.adapter.parent.orderActivity.defaultStateLabel) {
            // A label matching none of the three cases launches nothing, so the click has no
            // effect.
            default:
                return;
            // The three cases build the same intent; only the request code differs: 10010, 10011
            // or 10012.
            case "未完成":
                localIntent.putExtra("order_id", this.order.getOrderId());
                localIntent.putExtra("driver_id", this.order.getDriverId());
                localIntent.setClass(this.adapter.parent.orderActivity.mContext, MyOrderDetailActivity.class);
                this.adapter.parent.orderActivity.startActivityForResult(localIntent, 10010);
                return;
            case "已完成":
                localIntent.putExtra("order_id", this.order.getOrderId());
                localIntent.putExtra("driver_id", this.order.getDriverId());
                localIntent.setClass(this.adapter.parent.orderActivity.mContext, MyOrderDetailActivity.class);
                this.adapter.parent.orderActivity.startActivityForResult(localIntent, 10011);
                return;
            case "已取消":
                localIntent.putExtra("order_id", this.order.getOrderId());
                localIntent.putExtra("driver_id", this.order.getDriverId());
                localIntent.setClass(this.adapter.parent.orderActivity.mContext, MyOrderDetailActivity.class);
                this.adapter.parent.orderActivity.startActivityForResult(localIntent, 10012);
        }
    }
}
