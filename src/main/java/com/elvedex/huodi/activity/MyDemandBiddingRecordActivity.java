/*
 * Lists the bids recorded for one demand, with pull-to-refresh paging in both directions. onCreate
 * reads demand_id and pay_price from the launching intent before the first load, because
 * loadRecords sends demandId with every request. The refresh listener and
 * BiddingRecordListCallback receive this activity, which gives them access to records, record,
 * page and requesting.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.BiddingRecordEntity;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货主-需求的报价记录，选择司机后进入支付
 */
public class MyDemandBiddingRecordActivity extends BaseActivity {
    List<BiddingRecordEntity> records = new ArrayList<BiddingRecordEntity>();
    BiddingRecordEntity record;
    PullToRefreshListView listView;
    View emptyView;
    int page = 1;
    boolean requesting = false;
    /**
     * Starts empty but is overwritten from the intent in onCreate. getStringExtra returns null
     * when the extra is absent, so this can end up null.
     */
    String demandId = "";
    String payPrice = "";

    /**
     * 加载报价记录
     */
    final void loadRecords(int pages, boolean replaceAdapter) {
        // Shows the indicator, then posts the user id, demand id, page and page size.
        // replaceAdapter goes to the callback along with the reply.
        loading.show("加载中…");
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "SupplyGoods.GetBiddingRecord");
        map.put("user_id", UserId);
        map.put("demand_id", demandId);
        map.put("pages", String.valueOf(pages));
        map.put("maxperpage", PrePageSize);
        httpClient.post("http://203.0.113.10:82/", map, new BiddingRecordListCallback(this, replaceAdapter));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_demand_bidding_record);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("报价记录");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Read before the list is set up and before the first load, which sends demandId.
        demandId = getIntent().getStringExtra("demand_id");
        payPrice = getIntent().getStringExtra("pay_price");

        emptyView = findViewById(R.id.tv_null_data);
        listView = (PullToRefreshListView) findViewById(R.id.list_view_bidding_record);
        listView.setMode(PullToRefreshBase.Mode.BOTH);
        listView.setOnRefreshListener(new BiddingRecordRefreshListener(this));

        // The first load requests page 1 and asks the callback to replace the adapter.
        loadRecords(page, true);
    }
}
