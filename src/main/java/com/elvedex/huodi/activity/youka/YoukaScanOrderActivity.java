/*
 * Payment screen for a scanned order: onCreate reads the order_sn extra and either closes at once
 * with a toast when it is absent or sends HuoDiAppIndex.GetScanOrderInfo for that order. The pay
 * button checks payAmount and, unless it is negative, asks for confirmation in a SweetAlertDialog
 * whose confirm listener can call payOrder. payOrder posts HuoDiAppUser.PayScanOrder for the same
 * orderSn. Both requests show the loading dialog first and hand their responses to callback
 * objects that receive this activity.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

//扫码加油订单
public class YoukaScanOrderActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_oil_type_name)
    TextView tvOilTypeName;
    @BindView(R.id.tv_oil_unit_price)
    TextView tvOilUnitPrice;
    @BindView(R.id.tv_order_total_litre)
    TextView tvOrderTotalLitre;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;
    @BindView(R.id.tv_my_oil_cardid)
    TextView tvMyOilCardid;
    @BindView(R.id.tv_my_oil_card_balance)
    TextView tvMyOilCardBalance;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_price_tips)
    TextView tvPriceTips;
    @BindView(R.id.btn_to_pay)
    Button btnToPay;

    /**
     * Private and assigned only from the intent extra, so both requests always refer to the order
     * that was scanned.
     */
    private String orderSn = "";
    /**
     * Package-visible and only read in this class; a negative value stops payment before the
     * confirmation dialog, while the initial 0 lets the dialog show.
     */
    float payAmount = 0;

    /**
     * Only onCreate calls it, after orderSn has been set from the extra.
     */
    private void loadOrder() {
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiAppIndex.GetScanOrderInfo");
        params.put("user_account", UserName);
        params.put("order_sn", orderSn);
        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new ScanOrderResponseCallback(this));
    }

    /**
     * 使用油点支付订单
     */
    final void payOrder() {
        // Package-visible and final so the confirm listener in this package can call it; it sends
        // the same account and orderSn as loadOrder.
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiAppUser.PayScanOrder");
        params.put("user_account", UserName);
        params.put("order_sn", orderSn);
        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new ScanOrderPayCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_scan_order);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("加油订单支付");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // A missing extra closes the screen before any request, so loadOrder never runs with an
        // empty order number.
        if (getIntent().getStringExtra("order_sn") != null) {
            orderSn = getIntent().getStringExtra("order_sn");
            loadOrder();
        } else {
            Toast.makeText(mContext, "缺少必要的参数！", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @OnClick(R.id.btn_to_pay)
    public void onViewClicked() {
        // Example: a payAmount of -12.5 shows the insufficient-balance error and returns, while 0
        // or 30 falls through to the confirmation dialog.
        if (payAmount < 0) {
            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("油点余额不足，请先充值！").show();
            return;
        }
        new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                .setTitleText("确定支付此订单吗？")
                .setConfirmText("确定")
                .setCancelText("取消")
                .setConfirmClickListener(new ScanOrderConfirmListener(this))
                .setCancelClickListener(new ScanOrderDismissListener(this))
                .showCancelButton(true)
                .show();
    }
}
