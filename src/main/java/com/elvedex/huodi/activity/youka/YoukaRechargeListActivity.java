/*
 * Screen listing the user's fuel-card recharge orders. `onCreate` binds the views, sets the
 * toolbar and puts the scroll container into two-way pull-to-refresh mode. It attaches a listener
 * that holds this activity, then loads the first page. `loadOrderList` posts `YouKa.GetOrderList`
 * with the current `page` and the page size. `OrderListCallback` receives the reply.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.db.entity.youkaEntity.OilRechargeOrder;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoukaRechargeListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;

    /**
     * The page number starts at 1 and is sent as the `pages` parameter.
     */
    int page = 1;
    boolean hasMore = true;
    List<OilRechargeOrder> orderList = new ArrayList<>();
    OilRechargeOrder selectedOrder;

    /**
     * 加载充值订单列表
     */
    final void loadOrderList() {
        loading.show("请稍候…");
        // The map is raw, so its entries are not type-checked; `PrePageSize` is put in as-is.
        Map params = new HashMap<>();
        params.put("service", "YouKa.GetOrderList");
        params.put("user_id", UserId);
        params.put("pages", String.valueOf(page));
        params.put("maxperpage", PrePageSize);
        // Logs the full request, including `user_id`, under the activity's `TAG`.
        Log.d(TAG, "params=" + params.toString());
        httpClient.post("http://203.0.113.1:82/", params, new OrderListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_recharge_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("充值订单");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // `BOTH` lets the user pull down and pull up on the container; each pull goes to
        // `RechargeListRefreshListener`.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new RechargeListRefreshListener(this));

        // The first load runs with `page` at its starting value of 1.
        loadOrderList();
    }
}
