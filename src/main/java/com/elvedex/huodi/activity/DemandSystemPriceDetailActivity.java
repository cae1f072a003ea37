/*
 * Fee breakdown screen with three sources, chosen by which intent extras are present. An order_id
 * loads order prices from the server; otherwise a demand_id loads demand prices; otherwise the
 * values passed from the posting screen are shown directly. Only the last branch fills labels and
 * wires the route-map link here. The server branches show a loading dialog and pass this activity
 * to PriceDetailCallback or PriceDetailBasicCallback. order_id wins when both ids are present.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 系统报价明细：发货页带入的报价，或按货源id、订单id从服务器读取
 */
public class DemandSystemPriceDetailActivity extends BaseActivity {
    /**
     * Package-visible so the price callbacks, which receive this activity, can fill them.
     */
    TextView totalPriceText, totalKmText, firstPriceText, superKmFeeText, carTypeText, superKmText;
    TextView insurancePriceText, serviceText, tipText, preferentialText, serviceFeeText, normalPriceHint;
    LinearLayout normalPriceLayout, serviceFeeLayout;
    View routeMapView;
    /**
     * Set only in the posting-screen branch here; in the server branches they stay null in this
     * class.
     */
    String startCoordinate, passCoordinate, endCoordinate;
    /**
     * Holds the car_owner_user_id extra in the order branch; non-null means that extra was passed.
     */
    String serviceFee;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_system_price_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle("费用明细");
        this.actionBar.setDisplayHomeAsUpEnabled(true);

        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        totalKmText = (TextView) findViewById(R.id.tv_total_km);
        firstPriceText = (TextView) findViewById(R.id.tv_first_price);
        superKmFeeText = (TextView) findViewById(R.id.tv_super_km_fee);
        carTypeText = (TextView) findViewById(R.id.tv_car_type);
        superKmText = (TextView) findViewById(R.id.tv_super_km);
        insurancePriceText = (TextView) findViewById(R.id.tv_insurance_price);
        serviceText = (TextView) findViewById(R.id.tv_service_price);
        tipText = (TextView) findViewById(R.id.tv_tip_price);
        preferentialText = (TextView) findViewById(R.id.tv_preferential_price);
        normalPriceLayout = (LinearLayout) findViewById(R.id.layout_normal_price);
        normalPriceHint = (TextView) findViewById(R.id.tv_normal_price_hint);
        serviceFeeLayout = (LinearLayout) findViewById(R.id.layout_service_fee);
        serviceFeeText = (TextView) findViewById(R.id.tv_service_fee);
        routeMapView = findViewById(R.id.layout_route_map);

        Intent intent = getIntent();
        Map<String, String> params = new HashMap<>();
        if (intent.getStringExtra("order_id") != null) {//订单的费用明细，司机查看时显示服务费
            serviceFee = intent.getStringExtra("car_owner_user_id");
            params.put("service", "SupplyGoods.GetOrderPriceDetails");
            params.put("order_id", intent.getStringExtra("order_id"));
            // Sends car_owner_user_id as user_id when present, otherwise shipper_user_id. An order
            // opened with both sends the car owner's id.
            params.put("user_id", serviceFee != null ? serviceFee : intent.getStringExtra("shipper_user_id"));
            loading.show("加载中…");
            httpClient.post("http://203.0.113.10:82/", params, new PriceDetailCallback(this));
        } else if (intent.getStringExtra("demand_id") != null) {//货源的费用明细
            // This branch sends the caller-supplied user_id extra, not the inherited UserId.
            params.put("service", "SupplyGoods.GetDemandPriceDetails");
            params.put("demand_id", intent.getStringExtra("demand_id"));
            params.put("user_id", intent.getStringExtra("user_id"));
            loading.show("加载中…");
            httpClient.post("http://203.0.113.10:82/", params, new PriceDetailBasicCallback(this));
        } else {//发货页的报价
            // Values are shown as passed, with only unit wrappers. For example, totalKm "12.5"
            // shows "(12.5公里)", and a missing extra appears as "null" inside the wrapper.
            startCoordinate = intent.getStringExtra("startPoint");
            passCoordinate = intent.getStringExtra("passPoint");
            endCoordinate = intent.getStringExtra("endPoint");
            totalPriceText.setText(intent.getStringExtra("systemPrice"));
            totalKmText.setText("(" + intent.getStringExtra("totalKm") + "公里)");
            firstPriceText.setText(intent.getStringExtra("firstPrice"));
            superKmFeeText.setText(intent.getStringExtra("stepPrice"));
            carTypeText.setText("起步价(" + intent.getStringExtra("carTypeName") + ")");
            superKmText.setText("超里程(" + intent.getStringExtra("superKm") + "公里)");
            insurancePriceText.setText(intent.getStringExtra("insurancePrice"));
            serviceText.setText(intent.getStringExtra("backTrackingPrice"));
            // Only this branch sets the coordinates in onCreate, and only here is the map link
            // wired.
            routeMapView.setOnClickListener(new PriceDetailMapClickListener(this));
        }
    }
}
