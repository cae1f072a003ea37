/*
 * Binds each OrderEntity in MyOrderActivity's accumulated order list to one item_list_my_order
 * row. QuickAdapter calls convert for each row, which casts the item and hands it to bindOrder.
 * bindOrder formats time, distance, route, waypoint count, car type, price and state text, then
 * attaches an OrderItemClickListener.
 */
package com.elvedex.huodi.activity;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.OrderEntity;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class OrderListAdapter extends QuickAdapter {
    /**
     * The list callback that built this adapter; OrderItemClickListener goes through it to reach
     * MyOrderActivity.
     */
    final OrderListCallback parent;

    OrderListAdapter(OrderListCallback paramOrderListCallback, Context paramContext, int paramInt, List paramList) {
        super(paramContext, paramInt, paramList);
        this.parent = paramOrderListCallback;
    }

    protected void bindOrder(BaseAdapterHelper paramBaseAdapterHelper, OrderEntity paramOrderEntity) {
        paramBaseAdapterHelper.setText(R.id.tv_order_datetime, StringUtils.TimeStamp2Date(paramOrderEntity.getOrderDatetime(), "yyyy-MM-dd HH:mm"));
        paramBaseAdapterHelper.setText(R.id.tv_order_distance, "全程" + paramOrderEntity.getDistance() + "公里");
        paramBaseAdapterHelper.setText(R.id.tv_start_address, paramOrderEntity.getStartAddress());
        paramBaseAdapterHelper.setText(R.id.tv_pass_address_count, "途径地" + paramOrderEntity.getPassCount() + "个");
        paramBaseAdapterHelper.setText(R.id.tv_end_address, paramOrderEntity.getEndAddress());
        paramBaseAdapterHelper.setText(R.id.item_tv_car_type, paramOrderEntity.getCarType());
        paramBaseAdapterHelper.setText(R.id.tv_total_price, StringUtils.toDecimal(paramOrderEntity.getTotalPrice()) + "元");
        // The state label is computed from both the order state and the refund value; the refund
        // value is an empty string when the reply had no refund key.
        paramBaseAdapterHelper.setText(R.id.item_tv_order_state, StringUtils.getOrderState(paramOrderEntity.getOrderState(), paramOrderEntity.getRefund()));
        // Only the order-state text is made clickable here. Each bind creates a new listener tied
        // to the entity now shown in that row.
        paramBaseAdapterHelper.setOnClickListener(R.id.item_tv_order_state, new OrderItemClickListener(this, paramOrderEntity));
    }

    @Override
    protected void convert(BaseAdapterHelper paramBaseAdapterHelper, Object paramObject) {
        // Every item must be an OrderEntity; OrderListCallback only ever adds OrderEntity objects
        // to the list.
        bindOrder(paramBaseAdapterHelper, (OrderEntity) paramObject);
    }
}
