/*
 * Shows the user's points consumption history as a paged list with pull-down refresh and pull-up
 * loading. onCreate binds the views, configures the toolbar and the pull labels, registers a
 * ConsumptionRefreshListener holding this activity, and requests the first page through
 * loadConsumptions. The page, hasMore, isLoading and consumptions fields are package-visible, next
 * to the listener and callback classes that receive this activity.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.db.entity.youkaEntity.OilConsumption;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.pulltorefresh.ILoadingLayout;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的积分消费明细

public class YoukaMyConsumptionActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    OilConsumption consumption;
    /**
     * Starts at 1; loadConsumptions sends whatever value it holds, so the first request asks for
     * page 1.
     */
    int page = 1;
    boolean hasMore = true;
    boolean isLoading = false;
    List<OilConsumption> consumptions = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_my_consumption);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("积分消费明细");
        actionBar.setDisplayHomeAsUpEnabled(true);

        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        // The (true, false) proxy sets labels only for the pull-down end: pull to refresh,
        // loading, and release to refresh. The (false, true) proxy below sets the pull-up end's
        // labels for loading the next page.
        ILoadingLayout startLabelsIpull = pullToRefreshListView.getLoadingLayoutProxy(true, false);
        startLabelsIpull.setPullLabel("下拉刷新...");
        startLabelsIpull.setRefreshingLabel("正在载入...");
        startLabelsIpull.setReleaseLabel("放开刷新...");
        ILoadingLayout endLabelsIpull = pullToRefreshListView.getLoadingLayoutProxy(false, true);
        endLabelsIpull.setPullLabel("上拉加载下一页...");// 刚拉动时，显示的提示
        endLabelsIpull.setRefreshingLabel("正在载入...");// 刷新时
        endLabelsIpull.setReleaseLabel("放开开始加载...");// 拉动达到一定距离时，显示的提示
        pullToRefreshListView.setOnRefreshListener(new ConsumptionRefreshListener(this));
        loadConsumptions();
    }

    /**
     * Shows the waiting dialog and posts the service name, the user id from UserId, the current
     * page and the page size PrePageSize. The reply goes to a ConsumptionListCallback holding this
     * activity.
     */
    final void loadConsumptions() {
        loading.show("请稍候…");
        Map<String, String> data = new HashMap<>();
        data.put("service", "YouKa.GetConsumptionList");
        data.put("user_id", UserId);
        data.put("pages", String.valueOf(page));
        data.put("maxperpage", PrePageSize);
        HttpClient.post("http://203.0.113.10:82/", data, new ConsumptionListCallback(this));
    }
}
