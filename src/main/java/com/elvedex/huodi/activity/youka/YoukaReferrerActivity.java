/*
 * Paged list of the user's fans: onCreate binds the views, enables pulling in both directions
 * through ReferrerRefreshListener and sends the first page request. loadReferrers posts
 * HuoDiAppIndex.GetMyFansList with the current page number and PrePageSize, and its result goes to
 * ReferrerListCallback with this activity. The page, hasNextPage, isLoading and referrerList
 * fields are package-visible state shared with those package classes.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilReferrerList;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的粉丝
public class YoukaReferrerActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;

    OilReferrerList oilReferrer;
    /**
     * Page numbers start at 1, so the first request sends pages=1.
     */
    int page = 1;
    boolean hasNextPage = true;
    boolean isLoading = false;
    List<OilReferrerList> referrerList = new ArrayList<>();

    final void loadReferrers() {
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiAppIndex.GetMyFansList");
        params.put("user_account", UserName);
        // The page is read when the call is made, so callers must set page before calling
        // loadReferrers; for example setting it to 2 asks for the second block of PrePageSize
        // items.
        params.put("pages", String.valueOf(page));
        params.put("maxperpage", PrePageSize);
        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new ReferrerListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_referrer);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的粉丝");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // BOTH enables pull-down and pull-up, the two directions the refresh listener can act on.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(new ReferrerRefreshListener(this));
        loadReferrers();
    }
}
