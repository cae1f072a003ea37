package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择城市，结果2001带回city_id和city_name
 */
public class SelectCityActivity extends BaseActivity {
    City city;
    List<City> cityList = new ArrayList<>();
    ListView cityListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_city);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle("选择城市");
        this.actionBar.setDisplayHomeAsUpEnabled(true);
        this.cityListView = (ListView) findViewById(R.id.city_list_view);

        Map<String, String> params = new HashMap<>();
        params.put("service", "Query.GetAllCity");
        this.loading.show("加载中…");
        this.httpClient.post("http://203.0.113.10:82/", params, new CityListCallback(this));
    }
}
