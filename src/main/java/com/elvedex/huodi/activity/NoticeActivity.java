/*
 * Lists announcements for the current city, fetched from the ad service by location name and
 * CityId. The list refreshes only by pulling down. NoticeCallback and NoticeRefreshListener
 * receive this activity, so they share notices, currentNotice, pageIndex and isLoadingMore.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.NoticeAd;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知公告列表，下拉刷新
 */
public class NoticeActivity extends BaseActivity {
    List<NoticeAd> notices = new ArrayList<NoticeAd>();
    NoticeAd currentNotice;
    PullToRefreshListView noticeListView;
    int pageIndex = 1;
    boolean isLoadingMore = false;

    final void loadNotices(int page, boolean refresh) {
        loading.show("加载中…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "Ad.GetSpecifiedAd");
        // The ad slot is chosen by this name together with city_id. No page number or page size
        // goes into this request.
        params.put("ad_location_name", "通知公告");
        params.put("city_id", CityId);
        httpClient.post("http://203.0.113.10:82/", params, new NoticeCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("通知公告");
        actionBar.setDisplayHomeAsUpEnabled(true);

        noticeListView = (PullToRefreshListView) findViewById(R.id.list_view_notice);
        // PULL_FROM_START enables only the pull-down gesture, so this list has no pull-up loading.
        noticeListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        noticeListView.setOnRefreshListener(new NoticeRefreshListener(this));

        // The first load runs as soon as the list is set up.
        loadNotices(pageIndex, true);
    }
}
