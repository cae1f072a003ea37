/*
 * Shows the shipper's own demands in a pull-to-refresh list that can page in both directions,
 * filtered by a status string that is sent with every request. Each load posts the user id,
 * status, page number and page size, then passes the reply to DemandListCallback with a flag for
 * whether to replace the adapter. The refresh listener, the two radio-button listeners and the
 * callback each receive this activity, so they share demands, demandAdapter, page and requesting.
 * onCreate wires every listener before it checks the second radio button, so that button's
 * listener runs with the list already set up.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;

import com.elvedex.huodi.R;
import com.elvedex.huodi.adapter.DemandAdapter;
import com.elvedex.huodi.db.entity.Demand;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货主-我的需求（待审核、报价中）
 */
public class MyDemandActivity extends BaseActivity {
    List<Demand> demands = new ArrayList<Demand>();
    Demand demand;
    DemandAdapter demandAdapter;
    PullToRefreshListView listView;
    View emptyView;
    int page = 1;
    boolean requesting = false;
    /**
     * Status filter for every request. It starts as "1".
     */
    String status = "1";

    /**
     * 加载需求列表
     */
    final void loadDemands(int pages, boolean replaceAdapter) {
        // The indicator is shown before the request is built. replaceAdapter is not used here; it
        // travels with the reply to the callback.
        loading.show("加载中…");
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "SupplyGoods.GetShipperSupplyGoods");
        map.put("user_id", UserId);
        map.put("status", status);
        // The page number is sent as a decimal string, so 2 becomes "2". The page field is not
        // changed here, which leaves page tracking to the callers.
        map.put("pages", String.valueOf(pages));
        map.put("maxperpage", PrePageSize);
        httpClient.post("http://203.0.113.10:82/", map, new DemandListCallback(this, replaceAdapter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_demand);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的需求");
        actionBar.setDisplayHomeAsUpEnabled(true);

        emptyView = findViewById(R.id.tv_null_data);
        listView = (PullToRefreshListView) findViewById(R.id.list_view_my_demand);
        // BOTH enables the pull-down and pull-up gestures on the same list.
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new DemandRefreshListener(this));
        ((RadioButton) findViewById(R.id.radioButton1)).setOnCheckedChangeListener(new DemandTypeZeroListener(this));
        RadioButton biddingButton = (RadioButton) findViewById(R.id.radioButton2);
        // The listener is attached before setChecked(true) below, so checking this button fires it
        // during onCreate.
        biddingButton.setOnCheckedChangeListener(new DemandTypeOneListener(this));
        // 默认显示报价中的需求
        biddingButton.setChecked(true);
    }
}
