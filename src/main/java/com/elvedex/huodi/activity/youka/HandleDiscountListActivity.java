package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.UserOilDiscountListInfo;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的优惠套餐
 */
public class HandleDiscountListActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;

    /**
     * One-based page number, sent as "pages". onCreate requests page 1.
     */
    int pageNo = 1;
    boolean hasMoreData = true;
    UserOilDiscountListInfo selectedInfo;
    List<UserOilDiscountListInfo> discountList = new ArrayList<>();

    /**
     * 载入已购买的套餐
     */
    final void loadDiscountList() {
        // The dialog is shown before the request is posted.
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "YiDong.GetSetmealOrderList");
        params.put("user_id", UserId);
        params.put("pages", String.valueOf(pageNo));
        // Page size comes from PrePageSize and is sent as "maxperpage".
        params.put("maxperpage", PrePageSize);
        httpClient.post("http://203.0.113.1:82/", params, new DiscountListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_discount_list);
        // Must follow setContentView and precede setSupportActionBar, because toolbar is a bound
        // field and stays null until bind runs.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的优惠套餐");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // BOTH allows pulling from the top and from the bottom, unlike the home page's
        // PULL_FROM_START.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new DiscountListRefreshListener(this));
        loadDiscountList();
    }
}
