package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;

/**
 * 预约发货成功界面，显示接货验证码
 */
public class FaHuoStatusActivity extends BaseWuLiu {

  @BindView(R.id.imgStatus)
  ImageView imgStatus;
  @BindView(R.id.txtVerificationCode)
  TextView txtVerificationCode;
  @BindView(R.id.button1)
  Button button1;
  @BindView(R.id.button2)
  Button button2;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fa_huo_status);
    ButterKnife.bind(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    this.actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
    actionBar.setTitle("预约成功");
    actionBar.setDisplayHomeAsUpEnabled(true);
    if (getIntent().getExtras() != null) {
      txtVerificationCode.setText(getIntent().getStringExtra("VerificationCode"));
    }
  }

  @OnClick({R.id.button1, R.id.button2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.button1://查看我的运单，发货界面一并关闭
        startActivity(new Intent(mContext, FaHuoOrderActivity.class));
        setResult(RESULT_OK);
        finish();
        break;
      case R.id.button2://继续发货
        finish();
        break;
    }
  }
}
