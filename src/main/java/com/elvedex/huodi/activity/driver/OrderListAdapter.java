/*
 * Binds each OrderEntity in the driver's order list to a row of item_list_my_order, showing time,
 * distance, addresses, waypoint count, car type, freight and a state label. The state label is the
 * row's only click target, and it opens the order detail through OrderItemClickListener. The
 * adapter keeps its OrderListCallback so that listener can reach the list activity.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.OrderEntity;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class OrderListAdapter extends QuickAdapter {

    /**
     * OrderItemClickListener reads activity.unfinishedLabel through this field.
     */
    final OrderListCallback callback;

    /**
     * OrderListCallback passes activity.orders as the data, so the rows follow that shared list.
     */
    OrderListAdapter(OrderListCallback callback, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.callback = callback;
    }

    protected void bindOrder(BaseAdapterHelper helper, OrderEntity currentOrder ) {
        helper.setText(R.id.tv_order_datetime, StringUtils.TimeStamp2Date(currentOrder.getOrderTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_order_distance, "全程" + currentOrder.getDistance() + "公里");
        helper.setText(R.id.tv_start_address, currentOrder.getStartAddress());
        helper.setText(R.id.tv_pass_address_count, "途径地" + currentOrder.getPassCount() + "个");
        helper.setText(R.id.tv_end_address, currentOrder.getEndAddress());
        helper.setText(R.id.item_tv_car_type, currentOrder.getCarTypeName());
        // As on the detail screen, a blank or "null" driver_money shows as "0.0元".
        String money = "0.0";
        if (!currentOrder.getDriverMoney().equals("") && !currentOrder.getDriverMoney().equals("null")) {
            money = StringUtils.toDecimal(currentOrder.getDriverMoney());
        }
        helper.setText(R.id.tv_total_price_title, "运费");
        helper.setText(R.id.tv_total_price, money + "元");
        // The label depends on both the order state and the pay state.
        helper.setText(R.id.item_tv_order_state, StringUtils.getDriverOrderState(currentOrder.getOrderState(), currentOrder.getPayState()));

        helper.setOnClickListener(R.id.item_tv_order_state, new OrderItemClickListener(this, currentOrder));
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item ) {
        // Every item must be an OrderEntity, or the cast throws ClassCastException.
        bindOrder(helper, (OrderEntity) item);
    }
}
