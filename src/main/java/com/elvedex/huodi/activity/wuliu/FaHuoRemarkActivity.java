package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;

/**
 * 发货备注，最多200字；确定后以 10013 返回 checkLabelName
 */
public class FaHuoRemarkActivity extends BaseWuLiu {

  @BindView(R.id.etDemandRemark)
  EditText etDemandRemark;
  @BindView(R.id.tvInputNum)
  TextView tvInputNum;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fa_huo_remark);
    ButterKnife.bind(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    this.actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
    actionBar.setTitle("备注");
    actionBar.setDisplayHomeAsUpEnabled(true);
    etDemandRemark.addTextChangedListener(new RemarkTextWatcher(this));
    if (getIntent().getExtras() != null) {
      etDemandRemark.setText(getIntent().getStringExtra("remark"));
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_fa_huo_remark, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.action_remark_ok) {
      Intent retData = new Intent();
      retData.putExtra("checkLabelName", etDemandRemark.getText().toString());
      setResult(10013, retData);
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
