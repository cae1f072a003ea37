/*
 * Shipper payment screen for a demand whose driver has been chosen. onCreate reads the demand,
 * driver and price from the intent, wires the coupon row, balance checkbox, payment-method group
 * and pay button to their listeners, and requests the wallet balance. The amount due, payNum, is
 * payAmount minus the coupon discount, floored at zero, and refreshPayAmount recomputes it.
 * Balance payment posts the verified pay password with the order. Alipay and WeChat first fetch
 * signed payment data from the server; onPaySuccess then asks the server to confirm, and
 * showPayResult either opens the result page or re-enables the form.
 */
package com.elvedex.huodi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.elvedex.huodi.R;
import com.elvedex.huodi.app.HuodiApplication;
import com.elvedex.huodi.http.ResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * 货主-选定司机后支付运单：钱包余额（支付密码）、支付宝、微信，可用优惠券
 */
public class DemandPayActivity extends BaseActivity {
    /**
     * The payment SDK objects and handler are package-visible for the listeners and callbacks that
     * receive this activity; payTask is not assigned in this class.
     */
    PayTask payTask;
    DemandPayHandler handler;
    IWXAPI wxApi;
    String demandId = "";
    String carOwnerUserId = "";
    /**
     * These ids start empty. orderId and orderSn are not assigned in this class, yet onPaySuccess
     * and showPayResult read orderId.
     */
    String payType = "";
    String couponsId = "";
    String insuranceId = "";
    String orderId = "";
    String orderSn = "";
    /**
     * Filled only after the password screen reports isCheckPwd "1"; payByBalance sends it as
     * pay_password.
     */
    String payPassword = "";
    /**
     * payAmount is the freight from the intent and payNum is what remains after the coupon. For
     * example, 120 with a 20 coupon gives 100.0, and with a 150 coupon gives 0.0.
     */
    float payAmount = 0;
    float payNum = 0;
    float balance = 0;
    float preferentialAmount = 0;
    float insurancePrice = 0;
    /**
     * Set true together with the checkbox tag "1" once the pay password is verified; both mark a
     * verified password.
     */
    boolean balanceChecked = false;

    TextView balanceText;
    CheckBox balanceCheckBox;
    private TextView payNumText;
    private TextView couponText;
    private Button payButton;

    final void hideKeyboard() {
        // With no focused view there is no window token to hide against, so nothing happens.
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 重新计算应付金额（扣除优惠券），提交时锁定支付按钮
     */
    final void refreshPayAmount(boolean submitting) {
        // Math.max keeps the amount from going negative. For example, 58.5 - 10 shows "¥48.5";
        // float concatenation shows a whole 100 as "¥100.0".
        payNum = Math.max(payAmount - preferentialAmount, 0);
        payNumText.setText("¥" + payNum);
        // true disables and greys the button so a second tap cannot start another payment. Coupon
        // selection and the failure branch of showPayResult pass false to restore it.
        payButton.setEnabled(!submitting);
        payButton.setBackgroundResource(submitting ? R.color.gray : R.color.btn_blue_pressed);
    }

    /**
     * 钱包余额支付
     */
    final void payByBalance(String orderId, String money) {
        // Unlike the Alipay and WeChat methods, this one leaves the loading dialog open. The
        // amount sent is the money argument, not payNum.
        Map<String, String> map = new HashMap<>();
        map.put("service", "Wallet.BalancePay");
        map.put("user_id", UserId);
        map.put("order_id", orderId);
        map.put("money", money);
        map.put("pay_password", payPassword);
        httpClient.post("http://203.0.113.10:82/", map, new WalletPayCallback(this));
    }

    /**
     * 请求支付宝支付
     */
    final void payByAlipay(String orderId, String money) {
        // The loading dialog closes before the Alipay order is fetched; AlipayOrderCallback
        // handles the reply.
        loading.dismiss();
        Map<String, String> map = new HashMap<>();
        map.put("service", "Pay.GetAlipay");
        map.put("user_id", UserId);
        map.put("order_id", orderId);
        map.put("money", money);
        map.put("pay_type", "1");
        // is_android is sent only on the Alipay request, not the WeChat one.
        map.put("is_android", "1");
        httpClient.post("http://203.0.113.10:82/", map, new AlipayOrderCallback(this));
    }

    /**
     * 请求微信支付
     */
    final void payByWechat(String orderId, String money) {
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
                    // On code "0", all seven info fields must be present. Any missing one throws,
                    // so the request is never sent and the user sees no message. Any other code
                    // shows the server's msg.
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
                        // sendReq hands the signed request to the WeChat app; the payment outcome
                        // is not delivered to this callback.
                        wxApi.sendReq(req);
                    } else {
                        new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("错误")
                                .setContentText(jsonData.getString("msg"))
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 支付宝、微信支付完成后向服务器确认支付结果
     */
    final void onPaySuccess(String payWay) {
        // Confirms with the orderId field as pay_id and the same pay_type "1" used when fetching
        // the Alipay and WeChat orders. payWay is passed to the callback as well.
        Map<String, String> map = new HashMap<>();
        map.put("service", "Pay.GetPayResult");
        map.put("user_id", UserId);
        map.put("pay_id", orderId);
        map.put("pay_type", "1");
        map.put("pay_way", payWay);
        httpClient.post("http://203.0.113.10:82/", map, new DemandPayResultCallback(this, payWay));
    }

    /**
     * 显示支付结果：state 为 "0" 时进入支付结果页
     */
    final void showPayResult(String payWayName, String state) {
        // On "0", opens the result page with payNum as the price and source "1", then finishes so
        // Back does not return to the paid form.
        if (state.equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("pay_id", orderId);
            intent.putExtra("pay_type", "1");
            intent.putExtra("pay_order_intro", "运单支付（" + payWayName + "）");
            intent.putExtra("pay_price", String.valueOf(payNum));
            intent.putExtra("source", "1");
            intent.setClass(mContext, MyDemandPayResultActivity.class);
            startActivity(intent);
            finish();
        } else {
            // Any other state re-enables the pay button before the error dialog.
            refreshPayAmount(false);
            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("支付失败")
                    .setContentText(payWayName + "支付未完成，请重试！")
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match, so leaving the coupon picker with another result code keeps the
        // current coupon. couponPrice must be numeric or Float.valueOf throws.
        if (requestCode == 100 && resultCode == 10011) {
            // 选择优惠券
            couponsId = data.getStringExtra("couponId");
            // For example, couponPrice "15" with a 100 fare sets the discount to 15, and
            // refreshPayAmount shows "¥85.0".
            preferentialAmount = Float.valueOf(data.getStringExtra("couponPrice"));
            couponText.setText("-¥" + data.getStringExtra("couponPrice"));
            refreshPayAmount(false);
        } else if (requestCode == 101 && resultCode == 10010 && "1".equals(data.getStringExtra("isCheckPwd"))) {
            // 支付密码验证通过
            payPassword = data.getStringExtra("pay_password");
            // Reached only when isCheckPwd is "1". "1".equals tolerates a missing extra; other
            // outcomes leave balanceChecked unchanged.
            balanceChecked = true;
            balanceCheckBox.setTag("1");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_pay);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("支付运费");
        actionBar.setDisplayHomeAsUpEnabled(true);

        handler = new DemandPayHandler(this);
        HuodiApplication.getInstance().setMainPage(handler);
        // The app id is created and registered on wxApi before payByWechat can call sendReq
        // through it.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        wxApi.registerApp("YOUR_WX_APP_ID");

        Intent intent = getIntent();
        demandId = intent.getStringExtra("demand_id");
        carOwnerUserId = intent.getStringExtra("driver_id");
        // pay_price must be present and numeric. Float.valueOf throws on text and on a missing
        // extra, which ends onCreate.
        payAmount = Float.valueOf(intent.getStringExtra("pay_price"));

        payNumText = (TextView) findViewById(R.id.tv_pay_num);
        couponText = (TextView) findViewById(R.id.tv_coupon);
        balanceText = (TextView) findViewById(R.id.tv_balance);
        balanceCheckBox = (CheckBox) findViewById(R.id.cb_balance);
        payButton = (Button) findViewById(R.id.btn_pay);
        findViewById(R.id.layout_coupon).setOnClickListener(new DemandCouponClickListener(this));
        // The checkbox has both a checked-change and a click listener, each holding this activity.
        balanceCheckBox.setOnCheckedChangeListener(new BalancePayCheckedListener(this));
        balanceCheckBox.setOnClickListener(new PayFlagResetClickListener(this));
        ((RadioGroup) findViewById(R.id.payWayBox)).setOnCheckedChangeListener(new PayMethodCheckedListener(this));
        payButton.setOnClickListener(new DemandPaySubmitClickListener(this));
        // Shows the undiscounted amount and enables the button before any server reply.
        refreshPayAmount(false);

        // 钱包余额
        Map<String, String> map = new HashMap<>();
        // No loading dialog is shown for the balance request; WalletBalanceCallback receives the
        // reply.
        map.put("service", "Wallet.GetWalletMoney");
        map.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", map, new WalletBalanceCallback(this));
    }
}
