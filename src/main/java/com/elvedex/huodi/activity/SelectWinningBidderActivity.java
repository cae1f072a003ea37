package com.elvedex.huodi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 货主-选定中标司机并支付：货源和司机信息、钱包余额、支付宝或微信、优惠券
 */
public class SelectWinningBidderActivity extends BaseActivity {
    PayTask payTask;
    PayResultHandler payResultHandler;
    IWXAPI wxApi;
    String demandId = "";
    String carOwnerUserId = "";
    String couponsId = "";
    String insuranceId = "";
    String orderId = "";
    String orderSn = "";
    String payPassword = "";
    float price = 0;
    float insurancePrice = 0;
    float preferentialAmount = 0;
    float payNum = 0;
    float walletBalance = 0;
    boolean walletUsed = false;

    CheckBox paymentOneCheckBox;
    CheckBox paymentTwoCheckBox;
    CheckBox walletCheckBox;
    TextView walletBalanceText;
    View dropdownContent;
    TextView demandSnText;
    TextView carTypeText;
    TextView goodsText;
    TextView otherServiceText;
    TextView remarkText;
    TextView distanceText;
    TextView deliverTimeText;
    TextView priceText;
    TextView insurancePriceText;
    TextView totalPriceText;
    TextView totalInsurancePriceText;
    TextView startAddressText;
    TextView consignorText;
    TextView endAddressText;
    TextView consigneeText;
    LinearLayout passContainer;
    TextView licensePlateText;
    TextView realNameText;
    TextView carInfoText;
    View driverAccountView;
    View driverPortraitView;
    private TextView payNumText;
    private Button submitButton;

    /**
     * 按价格、保险和优惠券重算应付金额，并收起键盘
     */
    final void resetPayState() {
        payNum = Math.max(price + insurancePrice - preferentialAmount, 0);
        payNumText.setText("¥" + payNum);
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    final void setSubmitting(boolean submitting) {
        submitButton.setEnabled(!submitting);
        submitButton.setBackgroundResource(submitting ? R.color.gray : R.color.btn_blue_pressed);
    }

    final void payWithWallet(String orderId, String money) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Wallet.BalancePay");
        map.put("user_id", UserId);
        map.put("order_id", orderId);
        map.put("money", money);
        map.put("pay_password", payPassword);
        httpClient.post("http://203.0.113.10:82/", map, new WinningBidderWalletPayCallback(this));
    }

    /**
     * 支付宝
     */
    final void payWithPaymentOne(String orderId, String money) {
        loading.dismiss();
        Map<String, String> map = new HashMap<>();
        map.put("service", "Pay.GetAlipay");
        map.put("user_id", UserId);
        map.put("order_id", orderId);
        map.put("money", money);
        map.put("pay_type", "1");
        map.put("is_android", "1");
        httpClient.post("http://203.0.113.10:82/", map, new WinningBidderAlipayOrderCallback(this));
    }

    /**
     * 微信支付
     */
    final void payWithPaymentTwo(String orderId, String money) {
        loading.dismiss();
        Map<String, String> map = new HashMap<>();
        map.put("service", "Pay.GetWeiXiPay");
        map.put("user_id", UserId);
        map.put("order_id", orderId);
        map.put("money", money);
        map.put("pay_type", "1");
        httpClient.post("http://203.0.113.10:82/", map, new ResponseHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonData = new JSONObject(result).getJSONObject("data");
                    if (jsonData.getString("code").equals("0")) {
                        JSONObject info = jsonData.getJSONObject("info");
                        PayReq req = new PayReq();
                        req.appId = info.getString("appid");
                        req.partnerId = info.getString("partnerid");
                        req.prepayId = info.getString("prepayid");
                        req.packageValue = info.getString("package");
                        req.nonceStr = info.getString("noncestr");
                        req.timeStamp = info.getString("timestamp");
                        req.sign = info.getString("sign");
                        wxApi.sendReq(req);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                setSubmitting(false);
            }
        });
    }

    /**
     * 告知服务器第三方支付方式并读取订单信息
     */
    final void recordPayType(String payWay) {
        Map<String, String> map = new HashMap<>();
        map.put("service", "Pay.GetPayResult");
        map.put("user_id", UserId);
        map.put("pay_id", orderId);
        map.put("pay_type", "1");
        map.put("pay_way", payWay);
        httpClient.post("http://203.0.113.10:82/", map, new OrderInfoCallback(this));
    }

    /**
     * 支付完成，进入支付结果页
     */
    final void submitPayment(String payWayName, String state) {
        Intent intent = new Intent();
        intent.putExtra("pay_id", orderId);
        intent.putExtra("pay_type", "1");
        intent.putExtra("pay_order_intro", "运单支付（" + payWayName + "）");
        intent.putExtra("pay_price", String.valueOf(payNum));
        intent.putExtra("source", "1");
        intent.setClass(mContext, MyDemandPayResultActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 10011) {
            couponsId = data.getStringExtra("couponId");
            preferentialAmount = Float.valueOf(data.getStringExtra("couponPrice"));
            resetPayState();
        } else if (requestCode == 101 && resultCode == 10010 && "1".equals(data.getStringExtra("isCheckPwd"))) {
            payPassword = data.getStringExtra("pay_password");
            walletUsed = true;
            walletCheckBox.setTag("1");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_winning_bidder);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("确认司机并支付");
        actionBar.setDisplayHomeAsUpEnabled(true);

        payResultHandler = new PayResultHandler(this);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");
        demandId = getIntent().getStringExtra("demand_id");
        carOwnerUserId = getIntent().getStringExtra("car_owner_user_id");

        demandSnText = (TextView) findViewById(R.id.tv_order_sn);
        carTypeText = (TextView) findViewById(R.id.tv_order_car_type);
        goodsText = (TextView) findViewById(R.id.tv_goods_info);
        otherServiceText = (TextView) findViewById(R.id.tv_order_other_need);
        remarkText = (TextView) findViewById(R.id.tv_order_remark);
        distanceText = (TextView) findViewById(R.id.tv_order_distance);
        deliverTimeText = (TextView) findViewById(R.id.tv_order_datetime);
        priceText = (TextView) findViewById(R.id.tv_order_price);
        insurancePriceText = (TextView) findViewById(R.id.tv_order_insurance);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        totalInsurancePriceText = (TextView) findViewById(R.id.tv_total_insurance_price);
        startAddressText = (TextView) findViewById(R.id.tv_start_address);
        consignorText = (TextView) findViewById(R.id.tv_consignor);
        endAddressText = (TextView) findViewById(R.id.tv_end_address);
        consigneeText = (TextView) findViewById(R.id.tv_consignee);
        passContainer = (LinearLayout) findViewById(R.id.layout_pass_container);
        licensePlateText = (TextView) findViewById(R.id.tv_driver_car_id);
        realNameText = (TextView) findViewById(R.id.tv_driver_name);
        carInfoText = (TextView) findViewById(R.id.tv_driver_cartype);
        driverAccountView = findViewById(R.id.img_btn_call);
        driverPortraitView = findViewById(R.id.portrait);
        dropdownContent = findViewById(R.id.layout_dropdown_content);
        walletBalanceText = (TextView) findViewById(R.id.tv_balance);
        walletCheckBox = (CheckBox) findViewById(R.id.cb_balance);
        paymentOneCheckBox = (CheckBox) findViewById(R.id.cb_payment_one);
        paymentTwoCheckBox = (CheckBox) findViewById(R.id.cb_payment_two);
        payNumText = (TextView) findViewById(R.id.tv_pay_num);
        submitButton = (Button) findViewById(R.id.btn_pay);

        findViewById(R.id.btn_dropdown).setOnClickListener(new DropdownToggleListener(this));
        findViewById(R.id.layout_coupon).setOnClickListener(new CouponClickListener(this));
        findViewById(R.id.layout_payment_one).setOnClickListener(new SelectPaymentOneListener(this));
        findViewById(R.id.layout_payment_two).setOnClickListener(new SelectPaymentTwoListener(this));
        paymentOneCheckBox.setOnCheckedChangeListener(new ExclusivePaymentTwoListener(this));
        paymentTwoCheckBox.setOnCheckedChangeListener(new ExclusivePaymentOneListener(this));
        walletCheckBox.setOnCheckedChangeListener(new BalancePayCheckListener(this));
        walletCheckBox.setOnClickListener(new ResetBalancePaidListener(this));
        submitButton.setOnClickListener(new SubmitBidClickListener(this));

        loading.show("加载中…");
        Map<String, String> map = new HashMap<>();
        map.put("service", "SupplyGoods.GetShipperSupplyGoodsDetails");
        map.put("user_id", UserId);
        map.put("demand_id", demandId);
        httpClient.post("http://203.0.113.10:82/", map, new DemandInfoCallback(this));
        map = new HashMap<>();
        map.put("service", "CarOwner.GetCarOwnerDetails");
        map.put("user_id", UserId);
        map.put("car_owner_user_id", carOwnerUserId);
        httpClient.post("http://203.0.113.10:82/", map, new WinningBidderDriverInfoCallback(this));
        map = new HashMap<>();
        map.put("service", "Wallet.GetWalletMoney");
        map.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", map, new WinningBidderWalletBalanceCallback(this));
    }
}
