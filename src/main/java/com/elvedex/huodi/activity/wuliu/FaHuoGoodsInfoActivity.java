/*
 * Collects cargo details for a shipment. A radio group, whose change listener is built with this
 * activity, selects the goods type, and the button reads quantity, weight and volume. When the
 * type and all three fields are non-empty, it returns them as extras with result code 10011 and
 * finishes. Otherwise it shows an error dialog and the screen stays open.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.ui.MyRadioGroup;
import com.elvedex.huodi.utils.StringUtils;

public class FaHuoGoodsInfoActivity extends BaseWuLiu {

  @BindView(R.id.radioButton1)
  RadioButton radioButton1;
  @BindView(R.id.radioButton2)
  RadioButton radioButton2;
  @BindView(R.id.radioButton3)
  RadioButton radioButton3;
  @BindView(R.id.radioButton4)
  RadioButton radioButton4;
  @BindView(R.id.radioGroup)
  MyRadioGroup radioGroup;
  @BindView(R.id.et_goods_num)
  EditText etGoodsNum;
  @BindView(R.id.et_goods_weight)
  EditText etGoodsWeight;
  @BindView(R.id.et_goods_volume)
  EditText etGoodsVolume;
  @BindView(R.id.button)
  Button button;
  /**
   * Starts null and is not assigned in this class; it is package-visible and checked with the
   * other inputs on submit.
   */
  String goodsType;
  private String quantity;
  private String weight;
  private String volume;


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fa_huo_goods_info);
    ButterKnife.bind(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    this.actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
    actionBar.setTitle("货物信息");
    actionBar.setDisplayHomeAsUpEnabled(true);
    radioGroup.setOnCheckedChangeListener(new GoodsRadioCheckedListener(this));
  }

  @OnClick(R.id.button)
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.button:
        // Kept as raw strings with no numeric parsing; any non-empty text, e.g. "abc", passes the
        // check.
        quantity = etGoodsNum.getText().toString();
        weight = etGoodsWeight.getText().toString();
        volume = etGoodsVolume.getText().toString();
        //验证
        if (StringUtils.isEmpty(goodsType) || StringUtils.isEmpty(quantity)
            || StringUtils.isEmpty(weight) || StringUtils.isEmpty(volume)) {
          new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
              .setTitleText("操作失败，错误信息：")
              .setContentText("请选择货物类别、填写数量、大概的重量和体积！")
              .show();
        } else {
          Intent retData = new Intent();
          retData.putExtra("Qty", quantity);
          retData.putExtra("Weight", weight);
          retData.putExtra("Volume", volume);
          retData.putExtra("GoodsType", goodsType);
          // Result code 10011, unlike the contact form's 10010, marks this reply as goods data.
          setResult(10011, retData);
          finish();
        }
        break;
    }
  }
}
