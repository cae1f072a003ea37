/*
 * Shows the user's fuel-card wallet: balance, a record list and a recharge button inside a
 * pull-to-refresh scroll view. Records are requested page by page from the fuel-card API and
 * delivered to OilCardWalletRecordsCallback. Returning from the recharge screen with result 10010
 * restarts at page 1 with an emptied list.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilCardWalletRecord;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase.Mode;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 油卡——我的油点
 */
public class YoukaWalletActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_wallet_balance)
    TextView tvWalletBalance;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.tv_youka_price)
    TextView tvYoukaPrice;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    OilCardWalletRecord oilCardWalletRecord;

    /**
     * Page number sent as "pages"; reset to 1 whenever the list is rebuilt from scratch.
     */
    int page = 1;
    boolean isFirstLoad = true;
    /**
     * Records gathered across pages; cleared together with the page reset so a reload does not
     * append to old data.
     */
    List<OilCardWalletRecord> listData = new ArrayList<>();


    final void getDataList() {
        // Shows a loading indicator, then posts the request; the response is handled by
        // OilCardWalletRecordsCallback, not here.
        loading.show("加载中…");
        Map<String, String> params = new HashMap<String, String>();
        params.put("service", "HuoDiAppUser.GetUserMyCard");
        params.put("user_account", UserName);
        params.put("pages", String.valueOf(page));
        // PrePageSize comes from the base activity and is sent as the page size.
        params.put("maxperpage", PrePageSize);
        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new OilCardWalletRecordsCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode, so any child screen returning 10010 triggers a
        // full reload.
        switch (resultCode) {
            case 10010:
            	page = 1;
                listData.clear();
                getDataList();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_wallet);
        // Binding must follow setContentView so the annotated views exist when looked up.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的油点");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvWalletBalance.requestFocus();
        // BOTH enables pull-down and pull-up gestures, both delivered to WalletRefreshListener.
        pullToRefreshScrollView.setMode(Mode.BOTH);//上拉,下拉

        pullToRefreshScrollView.setOnRefreshListener(new WalletRefreshListener(this));
        getDataList();
    }


    @OnClick(R.id.btn_recharge)
    public void onViewClicked() {
        // Request code 100 is not checked on return; only result code 10010 matters in
        // onActivityResult.
        startActivityForResult(new Intent(mContext, YoukaWalletRechargeActivity.class), 100);
    }
}
