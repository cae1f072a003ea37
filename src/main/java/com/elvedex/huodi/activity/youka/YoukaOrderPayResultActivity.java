/*
 * Shows a static order payment result screen. onCreate binds the toolbar and header layout, then
 * sets the toolbar as the action bar with a back arrow and the title 订单支付结果. It reads no intent
 * extras and makes no requests.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;

//订单支付结果

public class YoukaOrderPayResultActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.layout_header)
    LinearLayout layoutHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_order_pay_result);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("订单支付结果");
        actionBar.setDisplayHomeAsUpEnabled(true);
    }
}
