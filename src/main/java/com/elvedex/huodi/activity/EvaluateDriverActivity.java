/*
 * Screen where a shipper rates a driver for an order. onCreate reads the order_id and driver_id
 * extras, binds the driver info views, and gives this activity to handler objects for the rating
 * bar, the four label boxes and the submit button. It then posts a request that DriverInfoCallback
 * handles. The view fields are package-visible, so those handler classes can reach them.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 货主-评价司机车主：评分和评价标签
 */
public class EvaluateDriverActivity extends BaseActivity {
    /**
     * Both ids start empty and are overwritten from the intent; getStringExtra yields null when an
     * extra is missing.
     */
    String orderId = "";
    String driverId = "";
    TextView driverNameText;
    TextView carTypeText;
    TextView carIdText;
    TextView orderCountText;
    RatingBar ratingBarView;
    ImageView driverHeadImage;
    View callButton;
    EditText contentEdit;
    TextView ratingResultText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_driver);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("评价司机车主");
        actionBar.setDisplayHomeAsUpEnabled(true);

        orderId = getIntent().getStringExtra("order_id");
        driverId = getIntent().getStringExtra("driver_id");

        driverNameText = (TextView) findViewById(R.id.tv_driver_name);
        carTypeText = (TextView) findViewById(R.id.tv_driver_cartype);
        carIdText = (TextView) findViewById(R.id.tv_driver_car_id);
        orderCountText = (TextView) findViewById(R.id.tv_driver_order_count);
        ratingBarView = (RatingBar) findViewById(R.id.driver_ratingBar);
        driverHeadImage = (ImageView) findViewById(R.id.portrait);
        callButton = findViewById(R.id.img_btn_call);
        contentEdit = (EditText) findViewById(R.id.et_evaluation);
        ratingResultText = (TextView) findViewById(R.id.tv_rating_result);
        RatingBar evaluateRatingBar = (RatingBar) findViewById(R.id.evaluate_ratingBar);
        // The listener is attached before the rating is set to 5, so that starting value also
        // passes through it.
        evaluateRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));
        evaluateRatingBar.setRating(5);
        ((CheckBox) findViewById(R.id.cb_label_1)).setOnCheckedChangeListener(new LabelCheckListenerOne(this));
        ((CheckBox) findViewById(R.id.cb_label_2)).setOnCheckedChangeListener(new LabelCheckListenerTwo(this));
        ((CheckBox) findViewById(R.id.cb_label_3)).setOnCheckedChangeListener(new LabelCheckListenerThree(this));
        ((CheckBox) findViewById(R.id.cb_label_4)).setOnCheckedChangeListener(new LabelCheckListenerFour(this));
        findViewById(R.id.btn_submit_evaluation).setOnClickListener(new SubmitEvaluationClickListener(this));

        // Only driverId is sent for the driver lookup; orderId is not part of this request.
        loading.show("加载中…");
        Map<String, String> map = new HashMap<>();
        map.put("service", "CarOwner.GetCarOwnerInfo");
        map.put("user_id", UserId);
        map.put("car_owner_user_id", driverId);
        httpClient.post("http://203.0.113.10:82/", map, new DriverInfoCallback(this));
    }
}
