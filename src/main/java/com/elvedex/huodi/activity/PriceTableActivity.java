/*
 * Shows the price table for the current city. onCreate binds the two table layouts and the city
 * name view, then posts a query whose only parameter besides the service name is CityId.
 * PriceTableLoadCallback receives this activity, which gives it access to those fields when the
 * reply arrives.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前城市的价格表：各车型起步价、超公里费，以及其他服务
 */
public class PriceTableActivity extends BaseActivity {
    LinearLayout priceTable1;
    LinearLayout priceTable2;
    TextView cityNameView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_table);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle("价格表");
        this.actionBar.setDisplayHomeAsUpEnabled(true);

        this.priceTable1 = (LinearLayout) findViewById(R.id.price_table1);
        this.priceTable2 = (LinearLayout) findViewById(R.id.price_table2);
        this.cityNameView = (TextView) findViewById(R.id.tv_city_name);

        // The request is built only after the view fields are assigned, so the callback finds them
        // bound.
        Map<String, String> params = new HashMap<>();
        params.put("service", "Query.GetPriceTable");
        // No user id is sent; the table depends only on the city.
        params.put("city_id", CityId);
        this.loading.show("加载中…");
        this.httpClient.post("http://203.0.113.10:82/", params, new PriceTableLoadCallback(this));
    }
}
