/*
 * Shows a screen for picking a city. On creation it posts a request for the first page of up to 20
 * cities and passes the response to YoukaCityListCallback. Leaving through the toolbar's up arrow
 * or the back key is blocked with an error dialog while youkaCityId is empty, so the screen closes
 * only once a city id is set.
 */
package com.elvedex.huodi.activity.youka;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.City;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YoukaCityListActivity extends YoukaBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.default_city)
    TextView defaultCity;
    @BindView(R.id.pullToRefreshListView)
    PullToRefreshListView pullToRefreshListView;
    @BindView(R.id.tv_null_data)
    TextView tvNullData;

    List<City> cities = new ArrayList<>();
    City selectedCity;

    /**
     * Sends the current user and city id with page 1 and 20 entries per page. The loading dialog
     * is shown before the post is made.
     */
    private void loadCityList() {
        loading.show("加载中…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiAppIndex.GetCityList");
        params.put("user_account", UserName);
        params.put("city_id", youkaCityId);
        params.put("pages", "1");
        params.put("maxperpage", "20");

        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new YoukaCityListCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_city_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("城市列表");
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Called after binding, so that the views exist when the callback handles the response.
        loadCityList();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Starts as true so that the default branch can overwrite it with the superclass result.
        // Only the home branch with an empty city id returns false.
        boolean haveCityId = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                if (TextUtils.isEmpty(youkaCityId)) {
                    new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("请选择城市！").show();
                    haveCityId = false;
                } else {
                    finish();
                }
                break;
            default:
                haveCityId = super.onOptionsItemSelected(item);
                break;
        }
        return haveCityId;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns false without calling the superclass, so the default back handling is
            // skipped and the screen stays open while no city id is set.
            if (TextUtils.isEmpty(youkaCityId)) {
                new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("请选择城市！").show();
                return false;
            }
            finish();
        }
        // Reached for every other key, and also after finish() for back when a city is set.
        return super.onKeyDown(keyCode, event);
    }

}
