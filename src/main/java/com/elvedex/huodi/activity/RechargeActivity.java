/*
 * Lets the user top up the wallet by entering an amount and choosing a payment way. onCreate
 * registers the WeChat API and hooks up an amount watcher, a payment-way listener and a submit
 * listener. It also puts a RechargeHandler on the application object. The request methods share
 * the amount, payWay and orderId fields: loadDepositRecord creates a deposit record for the
 * amount, requestAlipay or requestWechatPay asks the server for payment parameters, and
 * updateDepositRecord reports the paid amount and way for that deposit. Each request hands its
 * reply to its own callback class.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.R;
import com.elvedex.huodi.app.HuodiApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class RechargeActivity extends BaseActivity {
    private Button rechargeButton;
    private RadioGroup payWayGroup;
    PayTask payTask;
    IWXAPI wxApi;
    RechargeHandler payResultListener;
    /**
     * These three fields are the input shared by every request below. All start empty, so a
     * request built before they are filled sends empty strings.
     */
    String amount = "";
    String payWay = "";
    String orderId = "";
    EditText amountEdit;

    /**
     * 预充值
     */
    final void loadDepositRecord() {
        Map requestData = new HashMap();
        requestData.put("service", "Wallet.DepositRecord");
        requestData.put("user_id", UserId);
        // Only the user id and the amount are sent; no order or deposit id is part of this
        // request.
        requestData.put("posit_amount", amount);

        httpClient.post("http://203.0.113.10:82/", requestData, new RechargeOrderCallback(this));
    }

    /**
     * 请求微信支付
     */
    void requestWechatPay(String orderId) {
        Map requestData = new HashMap();
        requestData.put("service", "Pay.GetWeiXiPay");
        requestData.put("user_id", UserId);
        requestData.put("order_id", this.orderId);
        requestData.put("money", this.amount);
        // Both payment requests send pay_type "2"; they differ in service name, and the Alipay
        // request also sends is_android.
        requestData.put("pay_type", "2");

        httpClient.post("http://203.0.113.10:82/", requestData, new WeixinPayCallback(this));
    }

    /**
     * 设置充值按钮的状态，传入 true 时禁用按钮
     */
    void setSubmitState(boolean enabled) {
        // True disables the button and greys it. False first dismisses the loading dialog, so it
        // is the call that ends the wait started in requestAlipay, and then re-enables the button
        // in blue.
        if (enabled) {
            this.rechargeButton.setEnabled(false);
            this.rechargeButton.setBackgroundResource(R.color.gray);
        } else {
            this.loading.dismiss();
            this.rechargeButton.setEnabled(true);
            this.rechargeButton.setBackgroundResource(R.color.btn_blue_pressed);
        }
    }

    /**
     * 更新支付的状态
     */
    final void updateDepositRecord(){
        Map requestData = new HashMap();
        requestData.put("service", "Wallet.UpdateDepositRecord");
        requestData.put("user_id", UserId);
        // orderId goes out as deposit_id and amount as really_amount, so both fields must still
        // hold the values of the payment being confirmed.
        requestData.put("deposit_id", orderId);
        requestData.put("really_amount", amount);
        requestData.put("pay_way", payWay);

        httpClient.post("http://203.0.113.10:82/", requestData, new RechargeResultCallback(this));
    }

    /**
     * 请求支付宝支付
     */
    final void requestAlipay(String orderId) {
        Map requestData = new HashMap();
        requestData.put("service", "Pay.GetAlipay");
        requestData.put("user_id", UserId);
        requestData.put("order_id", orderId);
        requestData.put("money", amount);
        requestData.put("pay_type", "2");
        requestData.put("is_android", "1");

        // Unlike the WeChat request, this one opens the loading dialog itself before posting.
        this.loading.show("请稍候…");

        httpClient.post("http://203.0.113.10:82/", requestData, new RechargePayCallback(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Keyed on the request code: when the screen started with 10010 returns, this screen
        // passes 10010 up and closes.
        switch(requestCode) {
            case 10010:
                this.setResult(10010);
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("充值");
        actionBar.setDisplayHomeAsUpEnabled(true);

        this.payResultListener = new RechargeHandler(this);
        // The application singleton is given this handler and keeps the reference after onCreate
        // returns.
        HuodiApplication.getInstance().setProfilePage(this.payResultListener);

        // 微信支付参数
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The same app id is used both to create the API and to register it.
        this.wxApi.registerApp("YOUR_WX_APP_ID");

        this.amountEdit = (EditText) findViewById(R.id.et_recharge_num);
        SpannableString ss = new SpannableString("请填写充值金额");
        // The second argument true makes 13 a dip size, so the hint keeps a fixed
        // density-independent size whatever the field's own text size is.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The hint is wrapped as a SpannedString so the size span stays attached to it.
        this.amountEdit.setHint(new SpannedString(ss));
        this.amountEdit.addTextChangedListener(new RechargeAmountWatcher(this));

        // 选择支付方式
        this.payWayGroup = (RadioGroup) findViewById(R.id.payWayBox);
        this.payWayGroup.setOnCheckedChangeListener(new RechargePayTypeListener(this));

        // 充值
        this.rechargeButton = (Button) findViewById(R.id.btnRecharge);
        this.rechargeButton.setOnClickListener(new RechargeSubmitClickListener(this));
    }
}
