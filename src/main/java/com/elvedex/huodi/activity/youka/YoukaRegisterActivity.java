/*
 * Screen for opening a card: it shows the signed-in UserName in tv_mobile and wires btn_register
 * to RegisterClickListener. register posts HuoDiAppUser.Register with that account and
 * UserRealName and hands the response to RegisterResponseCallback.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 开通油卡
 */
public class YoukaRegisterActivity extends YoukaBaseActivity {

    /**
     * 提交开通油卡
     */
    final void register() {
        // Package-visible and final so the click listener in this package can call it; unlike the
        // other requests in these screens it shows no loading dialog.
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiAppUser.Register");
        params.put("user_account", UserName);
        params.put("real_name", UserRealName);
        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new RegisterResponseCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_register);
        // Views are looked up with findViewById here rather than ButterKnife, so setContentView
        // above must run first or these lookups return null.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("开通油卡");
        actionBar.setDisplayHomeAsUpEnabled(true);
        ((TextView) findViewById(R.id.tv_mobile)).setText(UserName);
        Button btnRegister = (Button) findViewById(R.id.btn_register);
        btnRegister.setOnClickListener(new RegisterClickListener(this));
    }
}
