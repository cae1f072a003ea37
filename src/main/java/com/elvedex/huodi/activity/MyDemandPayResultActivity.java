/*
 * Shows the outcome of a payment. onCreate reads source, pay price and an order description from
 * the launching intent, binds the result views, and immediately queries the server with the
 * intent's pay_id and pay_type. The reply goes to PayResultQueryCallback, which receives this
 * activity and so can reach the text views, status icon and waiting layout held as fields. The
 * finish button is handled by PayResultClickListener, and no home-as-up indicator is set on this
 * screen.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付结果
 */
public class MyDemandPayResultActivity extends BaseActivity {
    /**
     * Keeps its empty default when the intent has no "source" extra.
     */
    String source = "";
    String payPrice = "";
    TextView consumptionSnView;
    TextView payWayView;
    TextView payPriceView;
    TextView timeView;
    TextView stateView;
    TextView amountView;
    ImageView statusIconView;
    View contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_demand_pay_result);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setTitle("支付结果");

        Intent intent = getIntent();
        // The null checks keep the empty-string defaults when an extra is missing, instead of
        // replacing them with null.
        if (intent.getStringExtra("source") != null) {
            source = intent.getStringExtra("source");
        }
        if (intent.getStringExtra("pay_price") != null) {
            payPrice = intent.getStringExtra("pay_price");
        }
        ((TextView) findViewById(R.id.tv_pay_order_intro)).setText(intent.getStringExtra("pay_order_intro"));
        consumptionSnView = (TextView) findViewById(R.id.tv_consumption_sn);
        payWayView = (TextView) findViewById(R.id.tv_pay_way);
        payPriceView = (TextView) findViewById(R.id.tv_pay_price);
        timeView = (TextView) findViewById(R.id.tv_pay_time);
        stateView = (TextView) findViewById(R.id.tv_pay_state);
        amountView = (TextView) findViewById(R.id.tv_pay_amount);
        statusIconView = (ImageView) findViewById(R.id.img_pay_status);
        contentLayout = findViewById(R.id.layout_pay_waiting);
        findViewById(R.id.btn_finish).setOnClickListener(new PayResultClickListener(this));

        // The query is sent only after every view field is assigned, so the callback finds them
        // bound when the reply arrives.
        loading.show("加载中…");
        Map<String, String> map = new HashMap<>();
        map.put("service", "Pay.GetPayResult");
        map.put("user_id", UserId);
        // pay_id and pay_type are forwarded unchanged from the intent.
        map.put("pay_id", intent.getStringExtra("pay_id"));
        map.put("pay_type", intent.getStringExtra("pay_type"));
        httpClient.post("http://203.0.113.10:82/", map, new PayResultQueryCallback(this));
    }
}
