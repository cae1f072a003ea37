/*
 * Opens DriverOrderDetailActivity for the order in a list row, with the order id as an extra. A
 * request code is picked from the list activity's current tab label, so each label gets its own
 * code when the result comes back.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.db.entity.OrderEntity;

/**
 * 点击事件 - 执行操作按钮
 */
class OrderItemClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final OrderEntity order;

    OrderItemClickListener(OrderListAdapter adapter, OrderEntity order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The label mapping is 未完成 to 10010, 已完成 to 10011 and 已取消 to 10012. The three cases differ
        // only in the request code, and any other label matches no case, so the tap does nothing.
        switch (this.adapter.callback.activity.unfinishedLabel) {
            case "未完成":
                intent.putExtra("order_id", this.order.getId());
                intent.setClass(this.adapter.callback.activity.mContext, DriverOrderDetailActivity.class);
                this.adapter.callback.activity.startActivityForResult(intent, 10010);
                break;
            case "已完成":
                intent.putExtra("order_id", this.order.getId());
                intent.setClass(this.adapter.callback.activity.mContext, DriverOrderDetailActivity.class);
                this.adapter.callback.activity.startActivityForResult(intent, 10011);
                break;
            case "已取消":
                intent.putExtra("order_id", this.order.getId());
                intent.setClass(this.adapter.callback.activity.mContext, DriverOrderDetailActivity.class);
                this.adapter.callback.activity.startActivityForResult(intent, 10012);
                break;
        }
    }
}
