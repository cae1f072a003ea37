/*
 * Manages the shipper's followed drivers. It loads them page by page into a ListView inside a
 * pull-to-refresh scroll view, deletes one by id, and reloads after a specific result comes back
 * from a launched screen. The refresh listener, the add button's listener and both callbacks
 * receive this activity, so they share drivers, currentDriver and pageIndex. A reload resets
 * pageIndex to 1 and clears drivers before requesting, so the refresh flag the callback receives
 * always starts from an empty list.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.MyDriverEntity;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货主-我的司机（关注的司机），长按删除
 */
public class MyDriverActivity extends BaseActivity {
    List<MyDriverEntity> drivers = new ArrayList<MyDriverEntity>();
    MyDriverEntity currentDriver;
    ListView driverListView;
    View emptyView;
    int pageIndex = 1;

    /**
     * 加载我的司机
     */
    final void loadDrivers(int pages, boolean refresh) {
        loading.show("加载中…");
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "CollectionDriver.GetFocusList");
        map.put("user_id", UserId);
        map.put("pages", String.valueOf(pages));
        map.put("maxperpage", PrePageSize);
        // refresh is not used here; it goes to MyDriverListCallback with the reply.
        httpClient.post("http://203.0.113.10:82/", map, new MyDriverListCallback(this, refresh));
    }

    /**
     * 删除我的司机
     */
    final void deleteDriver(String id) {
        loading.show("提交中…");
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "CollectionDriver.DelFocus");
        map.put("user_id", UserId);
        // The entry is identified by this id together with the user id.
        map.put("id", id);
        // Only the request is sent here; the list itself is not changed. The reply goes to
        // DriverDeleteCallback.
        httpClient.post("http://203.0.113.10:82/", map, new DriverDeleteCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reload needs both request code 100 and result code 10010; any other combination leaves
        // the list as it is.
        if (requestCode == 100 && resultCode == 10010) {
            emptyView.setVisibility(View.GONE);
            pageIndex = 1;
            // The list is cleared before page 1 is requested, so the new first page is not added
            // after old entries, which would show them twice.
            drivers.clear();
            loadDrivers(pageIndex, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_driver);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的司机");
        actionBar.setDisplayHomeAsUpEnabled(true);

        emptyView = findViewById(R.id.tv_null_data);
        driverListView = (ListView) findViewById(R.id.list_view_my_driver);
        // The pull gestures belong to the surrounding scroll view, not to the ListView itself.
        PullToRefreshScrollView refreshScrollView = (PullToRefreshScrollView) findViewById(R.id.pullToRefreshScrollView);
        refreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshScrollView.setOnRefreshListener(new MyDriverRefreshListener(this));
        findViewById(R.id.btn_add_driver).setOnClickListener(new AddFavDriverClickListener(this));

        // The first load requests page 1 with the refresh flag set.
        loadDrivers(pageIndex, true);
    }
}
