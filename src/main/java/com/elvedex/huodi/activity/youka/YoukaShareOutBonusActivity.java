/*
 * Paged list of bonus details: onCreate binds the views, sets the list to refresh in both
 * directions through ShareOutBonusRefreshListener and requests the first page. loadShareOutBonus
 * posts YouKa.GetShareOutBonus to a different endpoint from the other screens, keyed by UserId
 * rather than the account name, and hands the response to ShareOutBonusResponseCallback with this
 * activity. page, hasNextPage, isLoading and bonusList are package-visible state shared with those
 * classes.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilShareOutBonus;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的分红明细
public class YoukaShareOutBonusActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_actual_amount)
    TextView tvActualAmount;
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;

    OilShareOutBonus shareOutBonus;
    /**
     * Starts at 1, so the first request asks for pages=1 of PrePageSize entries.
     */
    int page = 1;
    boolean hasNextPage = true;
    boolean isLoading = false;
    List<OilShareOutBonus> bonusList = new ArrayList<>();

    final void loadShareOutBonus() {
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKa.GetShareOutBonus");
        // This service identifies the user by UserId, while the other screens here send UserName
        // as user_account.
        params.put("user_id", UserId);
        params.put("pages", String.valueOf(page));
        params.put("maxperpage", PrePageSize);
        httpClient.post("http://203.0.113.10:82/", params, new ShareOutBonusResponseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_share_out_bonus);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的分红");
        actionBar.setDisplayHomeAsUpEnabled(true);
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshListView.setOnRefreshListener(new ShareOutBonusRefreshListener(this));
        loadShareOutBonus();
    }
}
