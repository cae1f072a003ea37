/*
 * Second recharge step: the user confirms an amount, picks a pay way and pays. `onCreate` reads
 * `denomination_id` and `posit_amount` from the intent and fills the amount input. It also
 * registers a `PayResultHandler` with the application and sets up the WeChat API and the
 * listeners. All server calls go to one endpoint with `user_id`. They record the deposit, fetch
 * WeChat or Alipay payment data for an order, and report the result with `orderId`, `amount` and
 * `payWay`. Replies go to callback objects that hold this activity.
 */
package com.elvedex.huodi.activity.youka;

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
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.app.HuodiApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class YoukaRechargeStep2Activity extends BaseActivity {

    /**
     * Starts as an empty string but is replaced by the intent extra in `onCreate`, which yields
     * null if the extra is absent.
     */
    private String denominationId = "";



    EditText amountInput;
    private RadioGroup payWayGroup;
    String amount = "";
    String payWay = "";
    IWXAPI wxApi;
    PayTask payTask;
    PayResultHandler payResultListener;
    private Button btnRecharge;
    String orderId = "";

    /**
     * 记录加油卡充值信息
     */
    final void recordDeposit() {
        Map<String, String> params = new HashMap<>();
        // Sends the denomination and the current `amount` text, with the reply handled by
        // `DepositRecordCallback`.
        params.put("service", "YouKa.DepositRecord");
        params.put("user_id", UserId);
        params.put("denomination_id", denominationId);
        params.put("posit_amount", amount);
        httpClient.post("http://203.0.113.1:82/", params, new DepositRecordCallback(this));
    }




    /**
     * 加载微信支付
     */
    final void loadWeChatPay(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKaPay.GetWeiXiPay");
        params.put("user_id", UserId);
        // The order id sent here comes from the `orderId` field.
        params.put("order_id", orderId);
        params.put("money", amount);
        params.put("pay_type", "2");
        httpClient.post("http://203.0.113.1:82/", params, new WeChatPayCallback(this));
    }

    /**
     * 付款按钮被禁用
     */
    final void setPayButtonEnabled(boolean disabled) {
        // Passing true disables the button and turns it gray. Passing false dismisses the loading
        // indicator, re-enables the button and turns it blue.
        if (disabled) {
            btnRecharge.setEnabled(false);
            btnRecharge.setBackgroundResource(R.color.gray);
        } else {
            loading.dismiss();
            btnRecharge.setEnabled(true);
            btnRecharge.setBackgroundResource(R.color.btn_blue_pressed);
        }
    }

    /**
     * 告知webserver支付结果
     */
    final void updateDepositRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKa.UpdateDepositRecord");
        params.put("user_id", UserId);
        // `orderId` is sent as `deposit_id`, together with the current `amount` and `payWay`.
        params.put("deposit_id", orderId);
        params.put("really_amount", amount);
        params.put("pay_way", payWay);
        httpClient.post("http://203.0.113.1:82/", params, new RechargeResultCallback(this));
    }

    /**
     * 加载支付宝信息
     */
    final void loadAlipay(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKaPay.GetAlipay");
        params.put("user_id", UserId);
        // Unlike the WeChat request, this one uses the `orderNo` argument as `order_id`.
        params.put("order_id", orderNo);
        params.put("money", amount);
        params.put("pay_type", "2");
        params.put("is_android", "1");
        // The loading indicator is shown only for the Alipay request, just before posting.
        loading.show("请稍候…");
        httpClient.post("http://203.0.113.1:82/", params, new PayOrderCallback(this));
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 10010 and 10012 are passed back as this activity's result code, and the
        // activity closes. Any other code leaves it open.
        switch (requestCode) {
            case 10010:
                setResult(10010);
                finish();
                break;
            case 10012:
                setResult(10012);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_recharge_step2);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("油卡充值");
        actionBar.setDisplayHomeAsUpEnabled(true);

        payResultListener = new PayResultHandler(this);
        // The handler is registered with the application instance, so pay results can reach this
        // screen through it.
        HuodiApplication.getInstance().setYoukaPage(payResultListener);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        amountInput = (EditText) findViewById(R.id.et_recharge_num);

        SpannableString spannableString = new SpannableString("请填写充值金额");

        // The second argument `true` makes the 13 a dip size.
        AbsoluteSizeSpan textSize = new AbsoluteSizeSpan(13, true);

        // The span covers the whole hint, from 0 to its length, so the hint text is drawn smaller
        // than typed text.
        spannableString.setSpan(textSize, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannedString hint = new SpannedString(spannableString);

        amountInput.setHint(hint);

        // The watcher is attached before `setText(amount)` below, so it also sees the amount
        // passed in from the intent.
        amountInput.addTextChangedListener(new Step2AmountWatcher(this));

        denominationId = getIntent().getStringExtra("denomination_id");
        // `amount` starts as the passed-in `posit_amount` and is later the value sent to the
        // server.
        amount = getIntent().getStringExtra("posit_amount");

        amountInput.setText(amount);

        payWayGroup = (RadioGroup) findViewById(R.id.payWayBox);
        // The chosen pay way is reported to `PayTypeCheckListener`.
        payWayGroup.setOnCheckedChangeListener(new PayTypeCheckListener(this));

        btnRecharge = (Button) findViewById(R.id.btnRecharge);
        // Pressing recharge goes to `SubmitRechargeClickListener`, built with this activity.
        btnRecharge.setOnClickListener(new SubmitRechargeClickListener(this));
    }




}
