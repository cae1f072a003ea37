package com.elvedex.huodi.activity.wuliu;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.textbean.FaHuoOrderEntity;
import com.elvedex.huodi.db.entity.textbean.FaHuoStatusEntity;
import com.elvedex.huodi.utils.JsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 运单详情及状态记录；OrderInfo 为列表项的运单 JSON
 */
public class FaHuoOrderDetailActivity extends BaseWuLiu {

  @BindView(R.id.imageView1)
  ImageView imageView1;
  @BindView(R.id.txtCsigeNamePhone)
  TextView txtCsigeNamePhone;
  @BindView(R.id.txtCsigeAddress)
  TextView txtCsigeAddress;
  @BindView(R.id.imageView2)
  ImageView imageView2;
  @BindView(R.id.listview)
  ListView listview;
  @BindView(R.id.txtFaHuoLine)
  TextView txtFaHuoLine;
  @BindView(R.id.txtFaHuoTime)
  TextView txtFaHuoTime;
  @BindView(R.id.txtFaHuoGoodsInfo)
  TextView txtFaHuoGoodsInfo;
  @BindView(R.id.txtFaHuoOrderId)
  TextView txtFaHuoOrderId;
  @BindView(R.id.txtFaHuoOrderStatus)
  TextView txtFaHuoOrderStatus;
  @BindView(R.id.txtFaHuoPrice)
  TextView txtFaHuoPrice;
  FaHuoStatusEntity statusEntity;
  List<FaHuoStatusEntity> statusList = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fa_huo_order_detail);
    ButterKnife.bind(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    this.actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
    actionBar.setTitle("运单详情");
    actionBar.setDisplayHomeAsUpEnabled(true);
    if (getIntent().getExtras() != null) {
      FaHuoOrderEntity order = JsonUtil.jsonToBean(getIntent().getStringExtra("OrderInfo"), FaHuoOrderEntity.class);
      loadOrderDetail(order.getVerificationCode());
    }
  }

  /**
   * 按接货验证码加载运单详情及状态记录（揽件前运单号为空，验证码每单都有）
   */
  private void loadOrderDetail(String verificationCode) {
    Map<String, String> params = new HashMap<>();
    params.put("service", "HuoDiOrder.GetOrderDetail");
    params.put("UserId", UserId);
    params.put("VerificationCode", verificationCode);
    loading.show("加载中…");
    httpClient.post(baseUrl, params, new OrderDetailCallback(this));
  }
}
