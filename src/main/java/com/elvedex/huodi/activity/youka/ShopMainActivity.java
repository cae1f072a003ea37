/*
 * Lists points-shop products one page at a time, filtered by an integral type chosen with three
 * radio buttons. loadGoods posts the current type, page and page size through the inherited
 * httpClient with a list callback. onCreate makes the first call and sets up pull-to-refresh at
 * both ends with its own listener. Switching type resets page, hasMorePages and goodsList before
 * reloading, and the options menu opens the order list screen.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.db.entity.youkaEntity.OilCreditGoods;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase.Mode;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopMainActivity extends BaseActivity {
    /**
     * Paging state sent by loadGoods as pages, starting at 1; each type switch puts it back to 1
     * and sets hasMorePages to true.
     */
    int page = 1;
    boolean hasMorePages = true;
    /**
     * Matches radioButton1's value, so the first load shows the same type as that button.
     */
    private String integralType = "3";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.imgBanner)
    ImageView imgBanner;
    @BindView(R.id.radioButton1)
    RadioButton radioButton1;
    @BindView(R.id.radioButton2)
    RadioButton radioButton2;
    @BindView(R.id.radioButton3)
    RadioButton radioButton3;
    @BindView(R.id.pullToRefreshScrollView)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;
    @BindView(R.id.listView)
    ListView listView;

    OilCreditGoods selectedGoods;
    List<OilCreditGoods> goodsList = new ArrayList<OilCreditGoods>();

    final void loadGoods() {
        loading.show("请稍候…");
        Map params = new HashMap<String, String>();
        params.put("service", "YouKaIntegral.GetIntegralProductList");
        params.put("integral_type", integralType);
        params.put("pages", String.valueOf(page));
        // PrePageSize is inherited and sent as maxperpage, so the page size is set outside this
        // class.
        params.put("maxperpage", PrePageSize);
        Log.d(TAG, "params=" + params.toString());

        httpClient.post("http://203.0.113.1:82/", params,
                new IntegralProductListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("积分商城");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // BOTH lets the scroll view be pulled from the top and from the bottom.
        pullToRefreshScrollView.setMode(Mode.BOTH);
        pullToRefreshScrollView.setOnRefreshListener(new ShopMainRefreshListener(this));

        loadGoods();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.fahuo_order_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so the order menu item counts as handled; any other item is left to the
        // base class.
        boolean handled = true;
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_fahuo_order) {
            Intent intent = new Intent();
            intent.setClass(mContext, ShopOrderListActivity.class);
            startActivity(intent);
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @OnClick({R.id.radioButton1, R.id.radioButton2, R.id.radioButton3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.radioButton1:
                // Each branch resets paging and clears the list before loadGoods, so the request
                // asks for page 1 of the new type and the list starts empty. The three branches
                // differ only in the type they send.
                integralType = "3";
                hasMorePages = true;
                page = 1;
                goodsList.clear();
                loadGoods();
                break;
            case R.id.radioButton2:
                integralType = "2";
                hasMorePages = true;
                page = 1;
                goodsList.clear();
                loadGoods();
                break;
            case R.id.radioButton3:
                integralType = "1";
                hasMorePages = true;
                page = 1;
                goodsList.clear();
                loadGoods();
                break;
        }
    }
}
