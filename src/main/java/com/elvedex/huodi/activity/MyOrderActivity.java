/*
 * Shows the shipper's orders filtered by an order-state string. A radio group chooses the state,
 * and a pull-to-refresh list pages in both directions. loadOrders posts the shipper id, state,
 * page and page size, and passes clearWhenEmpty to OrderListCallback. Returning from any screen
 * launched for a result resets to page 1, clears the list and reloads the current state.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioGroup;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.OrderEntity;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货主-我的订单（未完成、已完成、已取消）
 */
public class MyOrderActivity extends BaseActivity {
    List<OrderEntity> orders = new ArrayList<OrderEntity>();
    OrderEntity currentOrder;
    PullToRefreshListView orderListView;
    View emptyDataView;
    int pageIndex = 1;
    boolean isLoadingMore = false;
    /**
     * State filter for every request. It starts as "1", so the first load in onCreate uses that
     * value.
     */
    String orderState = "1";
    String defaultStateLabel = "未完成";

    /**
     * 加载订单列表
     */
    final void loadOrders(int pages, boolean clearWhenEmpty) {
        loading.show("加载中…");
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "Shipper.GetShipperOrders");
        map.put("shipper_user_id", UserId);
        map.put("order_state", orderState);
        map.put("pages", String.valueOf(pages));
        map.put("maxperpage", PrePageSize);
        httpClient.post("http://203.0.113.10:82/", map, new OrderListCallback(this, clearWhenEmpty));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No request or result code is checked here, so every return from a screen started for a
        // result triggers a fresh page-1 load.
        super.onActivityResult(requestCode, resultCode, data);
        // 从订单详情返回后刷新当前分类
        pageIndex = 1;
        // Cleared before loading, so page 1 replaces the old entries instead of being added to
        // them.
        orders.clear();
        loadOrders(pageIndex, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的订单");
        actionBar.setDisplayHomeAsUpEnabled(true);

        emptyDataView = findViewById(R.id.tv_null_data);
        ((RadioGroup) findViewById(R.id.orderStatusGroup)).setOnCheckedChangeListener(new OrderFilterCheckedListener(this));
        orderListView = (PullToRefreshListView) findViewById(R.id.list_view_my_order);
        orderListView.setMode(PullToRefreshBase.Mode.BOTH);
        orderListView.setOnRefreshListener(new OrderRefreshListener(this));

        // The first load requests page 1 with clearWhenEmpty set.
        loadOrders(pageIndex, true);
    }
}
