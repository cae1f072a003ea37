/*
 * Shows the wallet balance view and a list of wallet records. The record query runs on open, on
 * pull-to-refresh, and after returning with request code 10010 or 10011. This query is the only
 * server call in this code; its reply goes to WalletInfoCallback, which receives this activity and
 * can reach walletAmountView, walletRecordList and records. The recharge, refund, full-record and
 * help entries each have their own listener holding this activity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.WalletRecord;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的钱包：余额与最近的收支记录
 */
public class MyWalletActivity extends BaseActivity {
    TextView walletAmountView;
    ListView walletRecordList;
    WalletRecord currentRecord;
    List<WalletRecord> records = new ArrayList<>();
    int pageIndex = 1;

    /**
     * Builds a paged record query for the user, then shows the indicator just before posting it.
     */
    final void loadRecords(int pages, boolean showEmpty) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Wallet.GetWalletRecordList");
        params.put("user_id", UserId);
        params.put("pages", String.valueOf(pages));
        params.put("maxperpage", PrePageSize);

        loading.show("加载中…");
        httpClient.post("http://203.0.113.10:82/", params, new WalletInfoCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code triggers the reload. The result code is not checked, so leaving
        // those screens with back also reloads.
        if (requestCode == 10010 || requestCode == 10011) {
            // 充值、提现返回后刷新余额和记录
            pageIndex = 1;
            // Reset to page 1 and cleared, so the reload starts over instead of adding to the old
            // records.
            records.clear();
            loadRecords(pageIndex, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的钱包");
        actionBar.setDisplayHomeAsUpEnabled(true);

        walletAmountView = (TextView) findViewById(R.id.tv_wallet_amount);
        walletRecordList = (ListView) findViewById(R.id.list_view_wallet_record);
        PullToRefreshScrollView refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pullToRefreshScrollView);
        // No mode is set on this scroll view, so it keeps the pull-to-refresh library's default
        // mode.
        refreshScrollView.setOnRefreshListener(new WalletRefreshListener(this));

        findViewById(R.id.btn_recharge).setOnClickListener(new RechargeClickListener(this));
        findViewById(R.id.btn_refound).setOnClickListener(new RefundClickListener(this));
        findViewById(R.id.tv_wallet_record_all).setOnClickListener(new WalletRecordClickListener(this));
        findViewById(R.id.tv_wallet_help).setOnClickListener(new HelpClickListener(this));

        // The first load requests page 1.
        loadRecords(pageIndex, false);
    }
}
