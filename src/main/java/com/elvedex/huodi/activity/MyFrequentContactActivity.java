/*
 * Lists frequently used contacts and addresses in a pull-to-refresh list, requested page by page
 * with the shared page size. loadContacts does not show the loading indicator itself. So onCreate
 * shows it and sets isLoadingMore before the first call, and any other caller has to do the same
 * to get that feedback. FrequentContactRefreshListener and FrequentContactCallback receive this
 * activity, so they share contacts, currentContact, pageIndex and isLoadingMore.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.ContactEntity;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的常用地址：发货时用过的联系人和地址，下拉刷新、上拉加载更多
 */
public class MyFrequentContactActivity extends BaseActivity {
    ContactEntity currentContact;
    List<ContactEntity> contacts = new ArrayList<>();
    PullToRefreshListView contactListView;
    boolean isLoadingMore = false;
    int pageIndex = 1;

    /**
     * Posts the user id, page and page size. isRefresh is not sent; it goes to the callback with
     * the reply.
     */
    void loadContacts(int page, boolean isRefresh) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "SupplyGoods.GetFrequentContacts");
        params.put("user_id", UserId);
        params.put("pages", String.valueOf(page));
        params.put("maxperpage", PrePageSize);
        this.httpClient.post("http://203.0.113.10:82/", params, new FrequentContactCallback(this, isRefresh));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_frequent_contact);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle("常用地址");
        this.actionBar.setDisplayHomeAsUpEnabled(true);

        this.contactListView = (PullToRefreshListView) findViewById(R.id.contact_list_view);
        this.contactListView.setMode(PullToRefreshBase.Mode.BOTH);
        this.contactListView.setOnRefreshListener(new FrequentContactRefreshListener(this));

        this.loading.show("加载中…");
        // The busy flag is set before the request goes out, so it is already true when the reply
        // arrives.
        this.isLoadingMore = true;
        loadContacts(this.pageIndex, true);
    }
}
