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
 * 选择所在地区，结果88带回city_id和city_name
 */
public class SetMyAreaActivity extends BaseActivity {
    City city;
    List<City> cities = new ArrayList<>();
    ListView cityListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_my_area);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("所在地区");
        actionBar.setDisplayHomeAsUpEnabled(true);
        cityListView = (ListView) findViewById(R.id.city_list_view);

        Map<String, String> params = new HashMap<>();
        params.put("service", "Query.GetAllCity");
        loading.show("加载中…");
        httpClient.post("http://203.0.113.10:82/", params, new MyAreaCityListCallback(this));
    }
}
