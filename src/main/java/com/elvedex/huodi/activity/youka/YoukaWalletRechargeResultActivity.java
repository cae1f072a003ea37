/*
 * Displays the fuel-card recharge result page: inflates the layout, binds the toolbar and header,
 * and installs the toolbar as action bar with a back arrow and title; no data is loaded.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;

public class YoukaWalletRechargeResultActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_wallet_recharge_result);
        // Binding must follow setContentView so the views exist when looked up.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("油点充值结果");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

}
