/*
 * Shows the user's points-shop exchange records one page at a time. onCreate binds the views, sets
 * up the title bar and pull-to-refresh at both ends, and then calls loadOrders. loadOrders posts
 * the user id, type, page and page size through the inherited httpClient with an order list
 * callback.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilShopOrderGoods;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopOrderListActivity extends YoukaBaseActivity {
    /**
     * Page number sent as pages; it starts at 1, and no method of this class changes it.
     */
    int page = 1;
    boolean hasMorePages = true;
    /**
     * Sent as integral_type on every request; no method in this class changes it.
     */
    private String integralType = "";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;

    OilShopOrderGoods selectedOrder;
    List<OilShopOrderGoods> orderList = new ArrayList<OilShopOrderGoods>();

    final void loadOrders() {
        loading.show("请稍候…");
        Map params = new HashMap<String, String>();
        params.put("service", "YouKaIntegral.GetIntegralExchangeRecord");
        params.put("user_id", UserId);
        params.put("integral_type", integralType);
        params.put("pages", String.valueOf(page));
        // PrePageSize comes from the base class, so the page size is not set here.
        params.put("maxperpage", PrePageSize);
        Log.d(TAG, "params=" + params.toString());

        httpClient.post("http://203.0.113.1:82/", params, new ShopOrderListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_order_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的订单");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // BOTH enables pulling at the top and at the bottom; ShopOrderListRefreshListener is given
        // this activity to act on.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new ShopOrderListRefreshListener(this));

        loadOrders();
    }
}
