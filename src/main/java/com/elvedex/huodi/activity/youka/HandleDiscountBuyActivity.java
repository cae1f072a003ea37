package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.R;
import com.elvedex.huodi.app.HuodiApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 购买优惠套餐
 */
public class HandleDiscountBuyActivity extends YoukaBaseActivity {

    /**
     * Replaced in onCreate by the "setmeal_id" extra, which is null if the intent lacks it. The
     * empty default only holds before onCreate runs.
     */
    private String setmealId = "";
    EditText amountInput;
    private Button btnPay;
    String positAmount = "";
    String payWay = "";
    String orderId = "";
    IWXAPI wxApi;
    PayTask payTask;
    PayHandler wxPayListener;

    /**
     * 生成套餐订单
     */
    final void submitDeposit() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "YiDong.DepositRecord");
        params.put("user_id", UserId);
        params.put("setmeal_id", setmealId);
        // The price sent is positAmount, not the text of amountInput. It stays empty until
        // something assigns it.
        params.put("pay_price", positAmount);
        httpClient.post("http://203.0.113.1:82/", params, new SetmealOrderCallback(this));
    }

    /**
     * 加载支付宝信息
     */
    final void loadAlipay(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKaPay.GetAlipay");
        params.put("user_id", UserId);
        params.put("order_id", orderNo);
        params.put("money", positAmount);
        params.put("pay_type", "3");
        // Only the Alipay request sends is_android. The WeChat request sends the same fields
        // without it.
        params.put("is_android", "1");
        httpClient.post("http://203.0.113.1:82/", params, new AlipayOrderCallback(this));
    }

    /**
     * 加载微信支付
     */
    final void loadWeixinPay(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("service", "YouKaPay.GetWeiXiPay");
        params.put("user_id", UserId);
        params.put("order_id", orderNo);
        params.put("money", positAmount);
        params.put("pay_type", "3");
        httpClient.post("http://203.0.113.1:82/", params, new WeChatPayCallback(this));
    }

    /**
     * 付款按钮被禁用
     */
    final void setPayButtonEnabled(boolean disabled) {
        // The flag means "disable". True greys the button out; false re-enables it and also
        // dismisses the loading dialog.
        if (disabled) {
            btnPay.setEnabled(false);
            btnPay.setBackgroundResource(R.color.gray);
        } else {
            loading.dismiss();
            btnPay.setEnabled(true);
            btnPay.setBackgroundResource(R.color.btn_blue_pressed);
        }
    }

    /**
     * 告知webserver支付结果
     */
    final void updateDepositRecord() {
        Map<String, String> params = new HashMap<>();
        params.put("service", "YiDong.UpdateDepositRecord");
        params.put("user_id", UserId);
        params.put("setmeal_order_id", orderId);
        params.put("pay_way", payWay);
        httpClient.post("http://203.0.113.1:82/", params, new PayResultCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle_discount_buy);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("购买优惠套餐");
        actionBar.setDisplayHomeAsUpEnabled(true);
        wxPayListener = new PayHandler(this);
        // The handler is stored on the application instance, where code outside this activity can
        // reach it.
        HuodiApplication.getInstance().setYoukaListPage(wxPayListener);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // registerApp must get the same app id that was passed to createWXAPI.
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        setmealId = getIntent().getStringExtra("setmeal_id");
        ((TextView) findViewById(R.id.tv_setmeal_title)).setText(getIntent().getStringExtra("setmeal_title"));
        amountInput = (EditText) findViewById(R.id.et_pay_num);
        // The watcher is attached before setText, so the preset price also goes through it.
        amountInput.addTextChangedListener(new DiscountAmountWatcher(this));
        amountInput.setText(getIntent().getStringExtra("setmeal_price"));
        ((RadioGroup) findViewById(R.id.payWayBox)).setOnCheckedChangeListener(new HandleDiscountRadioListener(this));
        // btnPay is still null while setText above runs the watcher, so nothing the watcher calls
        // may use it.
        btnPay = (Button) findViewById(R.id.btnPay);
        btnPay.setOnClickListener(new PayButtonClickListener(this));
    }
}
