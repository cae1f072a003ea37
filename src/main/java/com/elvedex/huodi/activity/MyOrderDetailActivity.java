/*
 * Shows one order's full detail to the shipper and lets them act on it. onCreate reads order_id
 * and driver_id, binds the views, and calls loadOrderDetail, which empties the dynamic containers
 * before requesting so a reload never duplicates their children. MyOrderDetailCallback receives
 * this activity to fill the views, and the reminder dialog gives its buttons to separate
 * listeners. Confirming receipt goes through a password screen: a result with isCheckPwd "1" calls
 * confirmReceipt, which sends order state "4" with the password. Returning with request code 100
 * reloads the detail instead.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 货主-订单详情
 */
public class MyOrderDetailActivity extends BaseActivity {
    /**
     * Read from the intent in onCreate. It is sent with both the detail request and the
     * status-change request.
     */
    String orderId = "";
    String driverId = "";
    String orderAmount = "";
    String startCoordinate = "";
    String passCoordinate = "";
    String endCoordinate = "";
    /**
     * Collects picture URLs for the current load. It is emptied at the start of every reload.
     */
    ArrayList<String> pictureUrls = new ArrayList<String>();

    ImageView vehicleImage;
    TextView driverName;
    TextView driverCarType;
    TextView driverCarId;
    TextView driverScore;
    RatingBar driverRatingBar;
    TextView driverOrderCount;
    View callButton;
    TextView orderDatetime;
    TextView orderDistance;
    TextView orderCarType;
    TextView orderInsurance;
    TextView orderPrice;
    TextView startAddress;
    TextView consignorName;
    /**
     * Container filled dynamically, like the right-hand box and the arrival-picture layout. All
     * three are emptied on each reload.
     */
    LinearLayout passBoxLeft;
    LinearLayout passBoxRight;
    TextView endAddress;
    TextView consigneeName;
    TextView orderSn;
    TextView otherNeedView;
    TextView orderRemark;
    View noArrivalPicturesView;
    LinearLayout arrivalPicturesLayout;
    TextView addTime;
    TextView deliverTime;
    TextView loadingTime;
    TextView deliveryTime;
    View mapLink;
    View toServiceLayout;
    Button bottomButton;

    /**
     * 加载订单详情
     */
    final void loadOrderDetail() {
        // These containers and the URL list are cleared before the request. A second call, for
        // example after returning with request code 100, then starts from empty containers instead
        // of adding the same children again.
        passBoxLeft.removeAllViews();
        passBoxRight.removeAllViews();
        arrivalPicturesLayout.removeAllViews();
        pictureUrls.clear();
        loading.show("加载中…");
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "Shipper.Order_details");
        map.put("shipper_user_id", UserId);
        map.put("order_id", orderId);
        httpClient.post("http://203.0.113.10:82/", map, new MyOrderDetailCallback(this));
    }

    /**
     * 通知司机来接货
     */
    final void showRemindDriverDialog() {
        // Shows a warning-style confirm dialog. The cancel and confirm buttons are handled by
        // listener objects that receive this activity.
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("通知司机来接货")
                .setContentText("确定要提醒车主来装车吗？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .showCancelButton(true)
                .setCancelClickListener(new CancelClickListener(this))
                .setConfirmClickListener(new OrderStatusConfirmListener(this))
                .show();
    }

    /**
     * 确认收货
     */
    private void confirmReceipt(String payPassword) {
        // Only called from onActivityResult, after the password screen reports a checked password.
        loading.show("提交中…");
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "Shipper.ChangeOrderStatus");
        map.put("shipper_user_id", UserId);
        // "4" is the only order state this method sends. The password taken from the result intent
        // is sent with it.
        map.put("order_state", "4");
        map.put("order_id", orderId);
        map.put("pay_password", payPassword);
        httpClient.post("http://203.0.113.10:82/", map, new MyOrderDetailConfirmReceiptCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires request code and result code both equal to 10010, and isCheckPwd equal to "1".
        // Writing "1".equals(...) means a missing extra yields false instead of a
        // NullPointerException. For example, a 10010 result with isCheckPwd "0" fails here, then
        // fails the request-code-100 test below, so nothing happens.
        if (requestCode == 10010 && resultCode == 10010 && "1".equals(data.getStringExtra("isCheckPwd"))) {
            confirmReceipt(data.getStringExtra("pay_password"));
        } else if (requestCode == 100) {
            // For request code 100, the detail is reloaded whatever the result code is.
            loadOrderDetail();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("订单详情");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Read before any load, because loadOrderDetail sends orderId.
        orderId = getIntent().getStringExtra("order_id");
        driverId = getIntent().getStringExtra("driver_id");

        vehicleImage = (ImageView) findViewById(R.id.portrait);
        driverName = (TextView) findViewById(R.id.tv_driver_name);
        driverCarType = (TextView) findViewById(R.id.tv_driver_cartype);
        driverCarId = (TextView) findViewById(R.id.tv_driver_car_id);
        driverScore = (TextView) findViewById(R.id.tv_driver_score);
        driverRatingBar = (RatingBar) findViewById(R.id.driver_ratingBar);
        driverOrderCount = (TextView) findViewById(R.id.tv_driver_order_count);
        callButton = findViewById(R.id.img_btn_call);
        orderDatetime = (TextView) findViewById(R.id.tv_order_datetime);
        orderDistance = (TextView) findViewById(R.id.tv_order_distance);
        orderCarType = (TextView) findViewById(R.id.tv_order_car_type);
        orderInsurance = (TextView) findViewById(R.id.tv_order_insurance);
        orderPrice = (TextView) findViewById(R.id.tv_order_price);
        startAddress = (TextView) findViewById(R.id.tv_start_address);
        consignorName = (TextView) findViewById(R.id.tv_consignor);
        passBoxLeft = (LinearLayout) findViewById(R.id.layout_pass_box_left);
        passBoxRight = (LinearLayout) findViewById(R.id.layout_pass_box_right);
        endAddress = (TextView) findViewById(R.id.tv_end_address);
        consigneeName = (TextView) findViewById(R.id.tv_consignee);
        orderSn = (TextView) findViewById(R.id.tv_order_sn);
        otherNeedView = (TextView) findViewById(R.id.tv_order_other_need);
        orderRemark = (TextView) findViewById(R.id.tv_order_remark);
        noArrivalPicturesView = findViewById(R.id.tv_no_arrival_goods_pictures);
        arrivalPicturesLayout = (LinearLayout) findViewById(R.id.layout_arrival_goods_pictures);
        addTime = (TextView) findViewById(R.id.tv_order_add_time);
        deliverTime = (TextView) findViewById(R.id.tv_order_deliver_time);
        loadingTime = (TextView) findViewById(R.id.tv_order_loading_time);
        deliveryTime = (TextView) findViewById(R.id.tv_order_delivery_time);
        mapLink = findViewById(R.id.tv_to_map);
        toServiceLayout = findViewById(R.id.layout_to_service);
        bottomButton = (Button) findViewById(R.id.btn_bottom_common);
        // The agreement and price-detail links get their listeners here, each receiving this
        // activity.
        findViewById(R.id.tv_insurance_agreement).setOnClickListener(new InsuranceAgreementClickListener(this));
        findViewById(R.id.tv_price_detail).setOnClickListener(new SystemPriceClickListener(this));

        // Called only after every field is bound. loadOrderDetail calls removeAllViews on
        // passBoxLeft, passBoxRight and arrivalPicturesLayout, and would throw
        // NullPointerException if any of them were still unassigned.
        loadOrderDetail();
    }
}
