/*
 * Shipper screen for one posted demand. onCreate reads demand_id from the launching intent, binds
 * the detail views and wires the price-detail and route-map links. It then shows a loading dialog
 * and posts a detail request whose reply goes to DemandDetailCallback. The views and strings are
 * package-visible fields of the activity that callback and the two listeners receive.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 货主-需求详情
 */
public class DemandDetailActivity extends BaseActivity {
    /**
     * Overwritten in onCreate with the demand_id extra, which is null when the caller supplies
     * none.
     */
    String demandId = "";
    /**
     * totalAmount and the three coordinate strings below are only initialized to empty in this
     * class; any real values must be set by code given this activity.
     */
    String totalAmount = "";
    String startCoordinate = "";
    String passCoordinate = "";
    String endCoordinate = "";
    TextView deliverTimeText;
    TextView distanceText;
    TextView carTypeText;
    TextView insuranceText;
    TextView priceText;
    TextView tipText;
    TextView startAddressText;
    TextView consignorText;
    /**
     * Pass-through stops use two parallel columns, one for icons and one for texts; neither is
     * filled in this class.
     */
    LinearLayout passIconLayout;
    LinearLayout passTextLayout;
    TextView endAddressText;
    TextView consigneeText;
    TextView demandSnText;
    TextView otherServiceText;
    TextView remarkText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("需求详情");
        actionBar.setDisplayHomeAsUpEnabled(true);

        demandId = getIntent().getStringExtra("demand_id");

        deliverTimeText = (TextView) findViewById(R.id.tv_order_datetime);
        distanceText = (TextView) findViewById(R.id.tv_order_distance);
        carTypeText = (TextView) findViewById(R.id.tv_order_car_type);
        insuranceText = (TextView) findViewById(R.id.tv_order_insurance);
        priceText = (TextView) findViewById(R.id.tv_order_price);
        tipText = (TextView) findViewById(R.id.tv_tip_price);
        startAddressText = (TextView) findViewById(R.id.tv_start_address);
        consignorText = (TextView) findViewById(R.id.tv_consignor);
        passIconLayout = (LinearLayout) findViewById(R.id.layout_pass_box_left);
        passTextLayout = (LinearLayout) findViewById(R.id.layout_pass_box_right);
        endAddressText = (TextView) findViewById(R.id.tv_end_address);
        consigneeText = (TextView) findViewById(R.id.tv_consignee);
        demandSnText = (TextView) findViewById(R.id.tv_order_sn);
        otherServiceText = (TextView) findViewById(R.id.tv_order_other_need);
        remarkText = (TextView) findViewById(R.id.tv_order_remark);
        // The price-detail and map listeners receive this activity, so they act on its state at
        // click time rather than at creation.
        findViewById(R.id.tv_price_detail).setOnClickListener(new DemandPriceDetailClickListener(this));
        findViewById(R.id.tv_to_map).setOnClickListener(new DemandRouteMapClickListener(this));

        // Nothing in this class dismisses this dialog; it stays up until the request's handling
        // closes it.
        loading.show("加载中…");
        Map<String, String> map = new HashMap<String, String>();
        // Same service and parameters as DemandWaitActivity.loadDemandDetail, but the reply goes
        // to a different callback.
        map.put("service", "SupplyGoods.GetShipperSupplyGoodsDetails");
        // UserId is inherited from BaseActivity; it is not set in this class.
        map.put("user_id", UserId);
        map.put("demand_id", demandId);
        httpClient.post("http://203.0.113.10:82/", map, new DemandDetailCallback(this));
    }
}
