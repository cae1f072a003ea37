/*
 * Shows the user's saved common contacts. onCreate inflates the layout, binds the views, sets up
 * the toolbar, reads an optional toLabel extra and starts the first load. loadContacts and
 * deleteContact each post a named service request to baseUrl with the user id and show a loading
 * dialog. Each hands the reply to a callback built with this activity. A returning screen that
 * sets result code 10010 triggers a reload.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.textbean.StringFieldBean;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaHuoCommonContactActivity extends BaseWuLiu {

  @BindView(R.id.tvNullData)
  TextView tvNullData;
  @BindView(R.id.pullToRefreshListView)
  PullToRefreshListView pullToRefreshListView;
  List<StringFieldBean> contacts = new ArrayList<>();
  StringFieldBean selectedContact;
  String toLabel = "";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fa_huo_common_contact);
    ButterKnife.bind(this);
    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    this.actionBar = getSupportActionBar();
    actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
    actionBar.setTitle("常用联系人");
    actionBar.setDisplayHomeAsUpEnabled(true);
    if (getIntent().getExtras() != null) {
      // getStringExtra returns null when extras exist but lack toLabel, so toLabel can end up null
      // rather than the empty default.
      toLabel = getIntent().getStringExtra("toLabel");
    }
    loadContacts();
  }

  final void loadContacts() {
    //加载常用联系人列表
    contacts.clear();
    Map<String, String> params = new HashMap<>();
    params.put("service", "HuoDiOrder.GetCommonContactList");
    params.put("UserId", UserId);
    params.put("maxperpage", PrePageSize);
    loading.show("加载中…");
    httpClient.post(baseUrl, params, new CommonContactListCallback(this));
  }

  final void deleteContact(String id) {
    //删除常用联系人
    Map<String, String> params = new HashMap<>();
    params.put("service", "HuoDiOrder.DeleteCommonContact");
    params.put("UserId", UserId);
    params.put("Id", id);
    loading.show("操作提交中…");
    httpClient.post(baseUrl, params, new DeleteCommonContactCallback(this));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Switches on resultCode, not requestCode, so any screen returning 10010 causes a reload
    // whatever request started it.
    switch (resultCode) {
      case 10010://从添加联系人界面返回
        loadContacts();
        break;
      default:
        break;
    }
  }
}
