/*
 * Shows a freight demand the driver can grab, with phone and map shortcuts. onCreate sets up the
 * toolbar, takes demand_id from the intent when present, binds views in initViews and posts a
 * detail request through loadDetail, whose callback is given this activity. The activity handles
 * clicks itself. The call button dials the number stored in its tag, and the map link opens
 * DemandSystemPriceDetailMapActivity with the route point strings. submitOffer posts a grab
 * request without amount or vehicle fields and hands the reply to GrabResultCallback.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.activity.DemandSystemPriceDetailMapActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * 司机抢单 详细信息
 */
public class DriverGetDemandDetailActivity extends BaseActivity implements View.OnClickListener {
    TextView shipperName, orderDatetime, orderDistance, orderPrice, tipPrice, startAddress,
            endAddress, orderSn, orderOtherNeed, orderCarType, orderRemark;
    TextView toMapButton;
    ImageView portrait;
    LinearLayout passBoxLeft, passBoxRight; // 途径站点

    ImageButton callButton;
    Button bottomButton;
    private String demandId = "";
    private TextView consignor, consignee;
    String startPointUnused = "";
    /**
     * Route points sent to the map screen. They go out as whatever strings they hold at click
     * time, which are empty until assigned.
     */
    String startPoint = "";
    String passPoint = "";
    String endPoint = "";
    String extraPoint = "";

    /**
     * Must run after setContentView. Only the call button and the map link get this activity as
     * their listener; bottomButton is bound here without one.
     */
    private void initViews() {
        passBoxLeft = (LinearLayout) this.findViewById(R.id.layout_pass_box_left);
        passBoxRight = (LinearLayout) this.findViewById(R.id.layout_pass_box_right);
        shipperName = (TextView) this.findViewById(R.id.tv_shipper_name);
        orderDatetime = (TextView) this.findViewById(R.id.tv_order_datetime);
        orderDistance = (TextView) this.findViewById(R.id.tv_order_distance);
        orderCarType = (TextView) this.findViewById(R.id.tv_order_car_type);
        orderPrice = (TextView) this.findViewById(R.id.tv_order_price);
        tipPrice = (TextView) this.findViewById(R.id.tv_tip_price); // 是否有打赏
        toMapButton = (TextView) this.findViewById(R.id.tv_to_map);
        startAddress = (TextView) this.findViewById(R.id.tv_start_address);
        consignor = (TextView) this.findViewById(R.id.tv_consignor);
        endAddress = (TextView) this.findViewById(R.id.tv_end_address);
        consignee = (TextView) this.findViewById(R.id.tv_consignee);
        orderSn = (TextView) this.findViewById(R.id.tv_order_sn);
        orderOtherNeed = (TextView) this.findViewById(R.id.tv_order_other_need);
        orderRemark = (TextView) this.findViewById(R.id.tv_order_remark);
        portrait = (ImageView) this.findViewById(R.id.portrait);
        callButton = (ImageButton) this.findViewById(R.id.img_btn_call);
        bottomButton = (Button) this.findViewById(R.id.btn_bottom_common);
        callButton.setOnClickListener(this);
        toMapButton.setOnClickListener(this);
    }

    /**
     * The request is posted even when the intent carried no demand_id, in which case demand_id is
     * sent as an empty string.
     */
    private void loadDetail() {
        loading.show("加载中…");
        // 装配请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("service", "SupplyGoods.GetSupplyGoodsDetails");
        postParams.put("user_id", UserId);
        postParams.put("demand_id", demandId);
        httpClient.post("http://203.0.113.10:82/", postParams, new DemandDetailLoadCallback(this));
    }

    /**
     * Unlike the offer in DemandDetailActivity, this request carries no amount or vehicle_id. The
     * loading indicator is shown only after the parameters are assembled, just before posting.
     */
    final void submitOffer() {
        // 装配请求参数
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("service", "SupplyGoods.Offer");
        postParams.put("car_owner_user_id", UserId);
        postParams.put("demand_id", demandId);
        postParams.put("leave_word", "");
        loading.show("提交中…");
        httpClient.post("http://203.0.113.10:82/", postParams, new GrabResultCallback(this));
    }

    @Override
    public void onClick(View v) {
        // Only the two registered ids are handled; a click from any other view falls through the
        // switch with no effect.
        switch (v.getId()) {
            case R.id.img_btn_call:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL opens the dialer with the number filled in, and the user still has
                // to start the call. The number comes from the clicked view's tag.
                intent.setData(Uri.parse("tel:" + v.getTag().toString()));
                startActivity(intent);
                break;
            case R.id.tv_to_map:
                Intent intentToMap = new Intent();
                intentToMap.putExtra("startPoint", startPoint);
                intentToMap.putExtra("passPoint", passPoint);
                intentToMap.putExtra("endPoint", endPoint);
                intentToMap.setClass(mContext, DemandSystemPriceDetailMapActivity.class);
                startActivity(intentToMap);
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_get_demand_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("抢单货源详情");
        actionBar.setDisplayHomeAsUpEnabled(true);

        Intent intent = this.getIntent();
        // demandId keeps its empty default when the extra is missing.
        if (intent.getStringExtra("demand_id") != null) {
            demandId = intent.getStringExtra("demand_id");
        }
        this.initViews();
        this.loadDetail();

    }
}
