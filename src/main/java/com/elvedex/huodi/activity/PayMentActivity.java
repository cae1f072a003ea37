package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.elvedex.huodi.R;

/**
 * 支付密码重置后回到的付款界面
 */
public class PayMentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_ment);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("付款");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
