/*
 * Shows a paged referral list: the current user's, or another user's when opened with parentUserId
 * and parentUserName extras. onCreate reads those extras, titles the screen after the chosen user,
 * sets up the pull-to-refresh list and its labels, and requests the first page. loadPopularize
 * sends whichever user id applies. The paging fields and populars are package-visible, and the
 * refresh listener and the list callback are each given this activity.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.db.entity.youkaEntity.OilPopularize;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.ui.pulltorefresh.ILoadingLayout;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的推荐

public class YoukaMyPopularizeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    OilPopularize popularize;
    int page = 1;
    boolean hasMore = true;
    boolean isLoading = false;
    boolean isFirstLoad = true;
    List<OilPopularize> populars = new ArrayList<>();
    /**
     * Empty means no other user was passed in, so requests use the signed-in UserId.
     */
    private String parentUserId = "";
    String parentUserName = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_my_popularize);
        ButterKnife.bind(this);
        // Extras are read only when the intent carries any; otherwise both stay empty and the
        // screen shows the user's own referrals.
        if(getIntent().getExtras() != null) {
            parentUserId = getIntent().getStringExtra("parentUserId");
            parentUserName = getIntent().getStringExtra("parentUserName");
        }
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        // An empty parentUserName gives the title 我的推荐; a name such as A gives A的推荐.
        actionBar.setTitle((parentUserName.equals("") ? "我" : parentUserName) + "的推荐");
        actionBar.setDisplayHomeAsUpEnabled(true);

        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout startLabelsIpull = pullToRefreshListView.getLoadingLayoutProxy(true, false);
        startLabelsIpull.setPullLabel("下拉刷新...");
        startLabelsIpull.setRefreshingLabel("正在载入...");
        startLabelsIpull.setReleaseLabel("放开刷新...");
        ILoadingLayout endLabelsIpull = pullToRefreshListView.getLoadingLayoutProxy(false, true);
        endLabelsIpull.setPullLabel("上拉加载下一页...");// 刚拉动时，显示的提示
        endLabelsIpull.setRefreshingLabel("正在载入...");// 刷新时
        endLabelsIpull.setReleaseLabel("放开开始加载...");// 拉动达到一定距离时，显示的提示
        pullToRefreshListView.setOnRefreshListener(new PopularizeRefreshListener(this));
        loadPopularize();
    }

    final void loadPopularize() {
        loading.show("请稍候…");
        Map<String, String> data = new HashMap<>();
        data.put("service", "YouKa.GetMyPopularize");
        // Opened with parentUserId 42, the request carries user_id 42; opened without extras, it
        // carries UserId.
        data.put("user_id", parentUserId.equals("") ? UserId : parentUserId);
        data.put("pages", String.valueOf(page));
        data.put("maxperpage", PrePageSize);
        HttpClient.post("http://203.0.113.10:82/", data, new PopularizeListCallback(this));
    }
}
