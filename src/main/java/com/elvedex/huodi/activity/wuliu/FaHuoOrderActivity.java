package com.elvedex.huodi.activity.wuliu;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.textbean.FaHuoOrderEntity;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的运单（预约发货记录），下拉刷新，上拉加载下一页
 */
public class FaHuoOrderActivity extends BaseWuLiu {

  @BindView(R.id.tvNullData)
  TextView tvNullData;
  @BindView(R.id.pullToRefreshListView)
  PullToRefreshListView pullToRefreshListView;
  List<FaHuoOrderEntity> orderList = new ArrayList<>();
  FaHuoOrderEntity currentOrder;
  int pageIndex = 1;
  boolean isRequesting = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fa_huo_order);
    ButterKnife.bind(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    this.actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
    actionBar.setTitle("我的运单");
    actionBar.setDisplayHomeAsUpEnabled(true);
    pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    pullToRefreshListView.setOnRefreshListener(new FaHuoOrderRefreshListener(this));
    loadOrders();
  }

  final void loadOrders() {
    //加载运单列表
    Map<String, String> params = new HashMap<>();
    params.put("service", "HuoDiOrder.GetOrderList");
    params.put("UserId", UserId);
    params.put("pages", String.valueOf(pageIndex));
    params.put("maxperpage", PrePageSize);
    loading.show("加载中…");
    httpClient.post(baseUrl, params, new FaHuoOrderCallback(this));
  }
}
