/*
 * Shows the full paged list of wallet records, with pull-to-refresh in both directions. Each load
 * posts the user id, page and page size, and gives showEmpty to WalletRecordCallback with the
 * reply. That callback and WalletRecordRefreshListener receive this activity, so they share
 * records, currentRecord, pageIndex and isLoadingMore. It calls the same record service as
 * MyWalletActivity, but its callback also receives the showEmpty flag.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.WalletRecord;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包明细：分页的收支记录
 */
public class MyWalletRecordActivity extends BaseActivity {
    PullToRefreshListView recordListView;
    View emptyDataView;
    WalletRecord currentRecord;
    List<WalletRecord> records = new ArrayList<>();
    int pageIndex = 1;
    boolean isLoadingMore = false;

    final void loadRecords(int pages, boolean showEmpty) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "Wallet.GetWalletRecordList");
        params.put("user_id", UserId);
        params.put("pages", String.valueOf(pages));
        params.put("maxperpage", PrePageSize);

        loading.show("加载中…");
        // showEmpty is not sent to the server; it goes to the callback with the reply.
        httpClient.post("http://203.0.113.10:82/", params, new WalletRecordCallback(this, showEmpty));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet_record);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("钱包明细");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The empty-state view is a layout here, not a single text view as on the other list
        // screens.
        emptyDataView = findViewById(R.id.layout_empty_data);
        recordListView = (PullToRefreshListView) findViewById(R.id.list_view_wallet_record);
        recordListView.setMode(PullToRefreshBase.Mode.BOTH);
        recordListView.setOnRefreshListener(new WalletRecordRefreshListener(this));

        // The first load requests page 1 with showEmpty set to true.
        loadRecords(pageIndex, true);
    }
}
