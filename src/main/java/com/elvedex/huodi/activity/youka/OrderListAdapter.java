/*
 * Binds each oil recharge order to a row of the wallet record layout on the recharge list screen.
 * convert casts the generic item and delegates to convertOrder, which fills the remark, time and
 * status texts.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilRechargeOrder;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class OrderListAdapter extends QuickAdapter {
    final OrderListCallback owner;

    OrderListAdapter(OrderListCallback orderListCallback, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.owner = orderListCallback;
    }

    protected void convertOrder(BaseAdapterHelper helper, OilRechargeOrder item) {
        helper.setText(R.id.item_tv_remark, "油卡充值：" + item.getPrice() + "元");
        helper.setText(R.id.item_tv_operation_time2, "充值时间：" + StringUtils.TimeStamp2Date(item.getOrder_time(), "yyyy-MM-dd HH:mm:ss"));
        // Only an order_state of "1" shows as credited. Every other value, including unknown ones,
        // shows as still recharging.
        helper.setText(R.id.item_tv_operation_amount, "状态：" + (item.getOrder_state().equals("1") ? "已到账" : "充值中"));
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        convertOrder(helper, (OilRechargeOrder) item);
    }
}
