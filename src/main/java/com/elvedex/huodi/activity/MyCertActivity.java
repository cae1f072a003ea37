/*
 * Shows the shipper's submitted real-name certification. onCreate binds the name, ID number and
 * front ID card image views and posts one request that MyCertInfoCallback handles.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的认证：已提交的实名认证资料
 */
public class MyCertActivity extends BaseActivity {
    TextView realNameView;
    TextView idNumberView;
    ImageView frontImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_cert);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的认证");
        actionBar.setDisplayHomeAsUpEnabled(true);

        realNameView = (TextView) findViewById(R.id.tv_real_name);
        idNumberView = (TextView) findViewById(R.id.tv_id_number);
        frontImageView = (ImageView) findViewById(R.id.img_front_id_card);

        // Only the user id is sent; the service name chooses which certification record is
        // returned.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Certification.GetShipper");
        params.put("user_id", UserId);
        loading.show("加载中…");
        httpClient.post("http://203.0.113.10:82/", params, new MyCertInfoCallback(this));
    }
}
