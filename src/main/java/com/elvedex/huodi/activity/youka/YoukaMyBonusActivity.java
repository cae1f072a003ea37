/*
 * Shows the user's bonus balance and a paged list of bonus records, and opens a withdrawal screen.
 * onCreate binds the views, sets up the toolbar and pull-to-refresh, then makes the first
 * loadBonusList request. page and bonuses hold the paging state, and the refresh listener and the
 * response callback are each handed this activity. bonusBalance starts empty and is set elsewhere,
 * and the withdraw button checks it before leaving.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilBonusList;
import com.elvedex.huodi.http.HttpClient;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的分红

public class YoukaMyBonusActivity extends YoukaBaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_bonus_balance)
    TextView tvBonusBalance;
    @BindView(R.id.btn_withdraw)
    Button btnWithdraw;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;

    OilBonusList bonusList;
    /**
     * An empty string means no balance has been received yet; onViewClicked relies on that to
     * refuse withdrawal.
     */
    String bonusBalance = "";
    /**
     * Page number starting at 1, sent as the pages parameter; reset to 1 before a full reload.
     */
    int page = 1;
    boolean hasMore = true;
    List<OilBonusList> bonuses = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_my_bonus);
        // Must run after setContentView so the views exist, and before the toolbar and refresh
        // view are used, since those fields stay null until bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的分红");
        actionBar.setDisplayHomeAsUpEnabled(true);

        tvBonusBalance.requestFocus();

        // BOTH lets the scroll view be pulled down and pulled up.
        pullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new YoukaMyBonusRefreshListener(this));
        loadBonusList();
        Log.d(TAG, "UserName:" + UserName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            // Result code 10010 triggers a reload from the first page: page goes back to 1 and
            // bonuses is emptied first, so the list is rebuilt rather than keeping old entries.
            case 10010:
                page = 1;
                bonuses.clear();
                loadBonusList();
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_withdraw)
    public void onViewClicked() {
        // An empty balance means the data has not loaded, so an error dialog asks the user to
        // refresh before withdrawing instead of opening the withdraw screen.
        if(!bonusBalance.equals("")) {
            Intent intent = new Intent(mContext, YoukaBonusWithdrawActivity.class);
            intent.putExtra("bonusBalance", bonusBalance);
            // Request code 100, with the balance string passed as the bonusBalance extra.
            startActivityForResult(intent, 100);
        } else {
            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("数据未读取到，请刷新重试再点击提现！")
                    .show();
        }
    }

    /**
     * Shows the waiting dialog, then posts one page request: the service name, the account from
     * UserName, the current page and the page size PrePageSize. The reply goes to a
     * MyBonusCallback holding this activity. Callers set page before calling.
     */
    final void loadBonusList() {
        loading.show("请稍候…");
        Map<String, String> data = new HashMap<>();
        data.put("service", "HuoDiAppIndex.GetMyBonusList");
        data.put("user_account", UserName);
        data.put("pages", String.valueOf(page));
        data.put("maxperpage", PrePageSize);
        HttpClient.post("http://api.example/Api/Public/", data, new MyBonusCallback(this));
    }
}
