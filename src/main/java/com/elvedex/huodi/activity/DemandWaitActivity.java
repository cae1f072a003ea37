/*
 * Screen shown after a demand is posted, while drivers are being sought. onCreate binds views,
 * wires the buttons, then requests the demand details and the number of responding drivers.
 * showOrderClosed stops the countdown timer and swaps the tip and cancel buttons for post-again
 * and edit buttons; for type 1 it also tells the server to cancel the demand. A tip chosen
 * elsewhere returns through onActivityResult and is posted to the server. The timer, task and view
 * fields are package-visible for the listeners and callbacks that receive this activity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 货源发布后等待司机接单：倒计时结束无人接单则自动取消
 */
public class DemandWaitActivity extends BaseActivity {
    String demandId = "";
    /**
     * Not changed in this class.
     */
    int countdownSeconds = 0;
    //每隔多少秒查询一次接单数
    int retryCount = 10;
    /**
     * The timer and task are not created in this class. Both cancel sites check for null, so
     * closing or destroying the screen before a countdown exists does not throw.
     */
    Timer countdownTimer;
    TimerTask countdownTask;
    Handler timeoutHandler = new CountdownHandler(this);

    TextView demandDatetime;
    TextView startAddress;
    TextView consignorText;
    TextView passAddress;
    TextView endAddress;
    TextView consigneeText;
    TextView totalPriceText;
    TextView tipPriceText;
    TextView countdownText;
    TextView findingDriverText;
    TextView acceptCountText;
    View viewAcceptCountLayout;
    ImageView bidRecordIcon;
    Button addTipButton;
    Button postNewDemandButton;
    Button editDemandButton;
    Button cancelDemandButton;

    /**
     * Requests the same detail service as DemandDetailActivity behind a loading dialog; the reply
     * goes to WaitDetailCallback.
     */
    final void loadDemandDetail() {
        loading.show("加载中…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "SupplyGoods.GetShipperSupplyGoodsDetails");
        params.put("user_id", UserId);
        params.put("demand_id", demandId);
        httpClient.post("http://203.0.113.10:82/", params, new WaitDetailCallback(this));
    }

    /**
     * 查询接单司机数
     */
    final void loadAcceptCount() {
        // Shows no loading dialog. In onCreate it runs right after loadDemandDetail, and the two
        // asynchronous replies may arrive in either order.
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "SupplyGoods.GetOfferQuantity");
        params.put("user_id", UserId);
        params.put("demand_id", demandId);
        httpClient.post("http://203.0.113.10:82/", params, new DemandWaitStatusCallback(this));
    }

    /**
     * 订单已关闭；type 1 为倒计时结束，通知服务器取消
     */
    final void showOrderClosed(int type) {
        // Cancelled first so no further ticks follow the closed state. A cancelled Timer cannot be
        // rescheduled, so counting again needs a new one.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownText.setText("订单已取消，暂无师傅接单");
        addTipButton.setVisibility(View.GONE);
        cancelDemandButton.setVisibility(View.GONE);
        postNewDemandButton.setVisibility(View.VISIBLE);
        editDemandButton.setVisibility(View.VISIBLE);
        // Any other type only updates the screen and sends nothing.
        if (type == 1) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("service", "SupplyGoods.CancelDemand");
            params.put("user_id", UserId);
            params.put("demand_id", demandId);
            httpClient.post("http://203.0.113.10:82/", params, new DemandWaitEmptyCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tip picker replies with request 101 and result 100. price_value is sent as the tip.
        // price_label plus "元" goes to AddTipCallback with the raw value; for example, label "5"
        // becomes "5元".
        if (requestCode == 101 && resultCode == 100) {
            String tip = data.getStringExtra("price_value");
            loading.show("提交中…");
            Map<String, String> params = new HashMap<String, String>();
            params.put("service", "SupplyGoods.AddTip");
            params.put("user_id", UserId);
            params.put("demand_id", demandId);
            params.put("tip", tip);
            httpClient.post("http://203.0.113.10:82/", params, new AddTipCallback(this, data.getStringExtra("price_label") + "元", tip));
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the timer's background thread from ticking into
        // a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_wait);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("等待接单");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // May be null when the caller supplies no extra; both requests then send a null demand_id.
        demandId = getIntent().getStringExtra("demand_id");
        demandDatetime = (TextView) findViewById(R.id.tv_demand_datetime);
        startAddress = (TextView) findViewById(R.id.tv_start_address);
        consignorText = (TextView) findViewById(R.id.tv_consignor);
        passAddress = (TextView) findViewById(R.id.tv_pass_address);
        endAddress = (TextView) findViewById(R.id.tv_end_address);
        consigneeText = (TextView) findViewById(R.id.tv_consignee);
        totalPriceText = (TextView) findViewById(R.id.tv_total_price);
        tipPriceText = (TextView) findViewById(R.id.tv_tip_price);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        findingDriverText = (TextView) findViewById(R.id.tv_finding_driver);
        acceptCountText = (TextView) findViewById(R.id.tv_accept_count);
        viewAcceptCountLayout = findViewById(R.id.layout_accept_count);
        bidRecordIcon = (ImageView) findViewById(R.id.img_bid_record);
        addTipButton = (Button) findViewById(R.id.btn_add_tip);
        postNewDemandButton = (Button) findViewById(R.id.btn_post_new_demand);
        editDemandButton = (Button) findViewById(R.id.btn_edit_demand);
        cancelDemandButton = (Button) findViewById(R.id.btn_cancel_demand);

        findViewById(R.id.layout_demand_detail).setOnClickListener(new DemandWaitDetailListener(this));
        addTipButton.setOnClickListener(new TipPriceClickListener(this));
        postNewDemandButton.setOnClickListener(new BackToMainListener(this));
        editDemandButton.setOnClickListener(new MainNavigationListener(this));
        // Only opens a confirmation dialog; cancelling the demand is left to
        // CancelDemandClickListener when the user confirms.
        cancelDemandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(mContext, SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("确定要取消订单吗？")
                        .setConfirmText("确定")
                        .setCancelText("再等等")
                        .showCancelButton(true)
                        .setConfirmClickListener(new CancelDemandClickListener(DemandWaitActivity.this))
                        .show();
            }
        });

        // Details are requested first, with the loading dialog, then the count; both requests are
        // asynchronous.
        loadDemandDetail();
        loadAcceptCount();
    }
}
