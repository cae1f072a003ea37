/*
 * Switches DriverOrderActivity between order states when a status radio button is checked. Each
 * branch sets orderState and unfinishedLabel and retitles the action bar, then resets page to 1,
 * clears orders and reloads the first page. An id that matches no case changes nothing.
 */
package com.elvedex.huodi.activity.driver;

import android.widget.RadioGroup;

import com.elvedex.huodi.R;

/**
 * 司机端-订单列表（全部）
 */
class OrderStatusCheckListener implements RadioGroup.OnCheckedChangeListener {

    final DriverOrderActivity activity;

    OrderStatusCheckListener(DriverOrderActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.radioButton2:// 已完成订单
                // orderState "2" selects completed orders, "1" unfinished ones and "3" cancelled
                // ones; the title joins the label and "订单列表", giving for example "已完成订单列表".
                this.activity.orderState = "2";
                this.activity.unfinishedLabel = "已完成";
                this.activity.actionBar.setTitle(this.activity.unfinishedLabel + "订单列表");

                // Resetting page before loading means a later footer pull in
                // DriverOrderRefreshListener continues from page 2 of the new state rather than
                // the old state's page count.
                this.activity.page = 1;
                this.activity.orders.clear();
                this.activity.loadOrders(this.activity.page, true);
                break;

            case R.id.radioButton1:// 未完成/进行中订单
                this.activity.orderState = "1";
                this.activity.unfinishedLabel = "未完成";
                this.activity.actionBar.setTitle(this.activity.unfinishedLabel + "订单列表");

                this.activity.page = 1;
                this.activity.orders.clear();
                this.activity.loadOrders(this.activity.page, true);
                break;

            case R.id.radioButton3:// 已取消
                this.activity.orderState = "3";
                this.activity.unfinishedLabel = "已取消";
                this.activity.actionBar.setTitle(this.activity.unfinishedLabel + "订单列表");

                this.activity.page = 1;
                this.activity.orders.clear();
                this.activity.loadOrders(this.activity.page, true);
                break;
        }
    }
}
