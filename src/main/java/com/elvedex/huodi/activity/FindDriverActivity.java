/*
 * Searchable, paged list of drivers for a shipper. loadDrivers posts the current keywords, filter
 * ids and page to the list service, and DriverListCallback gets the reply along with a refresh
 * flag. The refresh listener and the search button are given this activity. The filter popup opens
 * with request code 100, and its result code 10011 carries new car type and label ids, after which
 * the list is cleared and page 1 is reloaded. setFocusState sends a follow or unfollow request for
 * one driver and updates that row's button at once.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.popup.PopupFilterCarActivity;
import com.elvedex.huodi.adapter.DriverAdapter;
import com.elvedex.huodi.db.entity.DriverEntity;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshBase;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 货主-找司机：按手机号或姓名搜索，按车型和标签筛选，关注司机
 */
public class FindDriverActivity extends BaseActivity {
    /**
     * Backing list of drivers, cleared here before a filtered reload.
     */
    List<DriverEntity> drivers = new ArrayList<DriverEntity>();
    DriverEntity selectedDriver;
    DriverAdapter driverAdapter;
    PullToRefreshListView driverListView;
    View emptyText;
    EditText searchEdit;
    /**
     * 1-based page number, reset to 1 whenever the filters change.
     */
    int pageIndex = 1;
    boolean hasMore = false;
    /**
     * The keywords default to empty strings, so the first load sends empty mobile and real_name
     * values.
     */
    String mobileKeyword = "";
    String nameKeyword = "";
    /**
     * These stay empty until the filter popup returns a result.
     */
    private String carTypeIds = "";
    private String labelIds = "";

    /**
     * 加载司机列表
     */
    final void loadDrivers(int pages, boolean refresh) {
        loading.show("加载中…");
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "CarOwner.GetCarOwnerList");
        map.put("user_id", UserId);
        map.put("city_id", CityId);
        map.put("mobile", mobileKeyword);
        map.put("real_name", nameKeyword);
        map.put("vehicle_class_ids", carTypeIds);
        map.put("label_ids", labelIds);
        map.put("pages", String.valueOf(pages));
        map.put("maxperpage", PrePageSize);
        httpClient.post("http://203.0.113.10:82/", map, new DriverListCallback(this, refresh));
    }

    /**
     * 关注（state 为 1）或取消关注司机
     */
    final void setFocusState(Button button, int state, String carOwnerUserId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", UserId);
        map.put("car_owner_user_id", carOwnerUserId);
        // Any state other than 1 is handled as unfollow.
        if (state == 1) {
            map.put("service", "CollectionDriver.AddFocus");
            button.setText("已关注");
            button.setBackgroundResource(R.drawable.shape_button_red);
            httpClient.post("http://203.0.113.10:82/", map, new ToastMessageCallback(this, "关注成功！"));
        } else {
            map.put("service", "CollectionDriver.CancelFocus");
            button.setText("+关注");
            button.setBackgroundResource(R.drawable.shape_button_blue);
            httpClient.post("http://203.0.113.10:82/", map, new ToastMessageCallback(this, "已取消关注！"));
        }
        // The new state is stored on the button as an Integer tag.
        button.setTag(state);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any child that returns 10011 applies its extras as
        // filters.
        if (resultCode == 10011) {
            // 车型、标签筛选
            carTypeIds = data.getStringExtra("car_type_ids");
            labelIds = data.getStringExtra("label_ids");
            drivers.clear();
            // Going back to page 1 makes the reload start from the first page with the new
            // filters.
            pageIndex = 1;
            loadDrivers(pageIndex, true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_driver);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("找司机");
        actionBar.setDisplayHomeAsUpEnabled(true);

        emptyText = findViewById(R.id.tv_null_data);
        searchEdit = (EditText) findViewById(R.id.et_search);
        driverListView = (PullToRefreshListView) findViewById(R.id.list_view_find_driver);
        driverListView.setMode(PullToRefreshBase.Mode.BOTH);
        driverListView.setOnRefreshListener(new FindDriverRefreshListener(this));
        findViewById(R.id.btn_search).setOnClickListener(new SearchDriverClickListener(this));
        findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, PopupFilterCarActivity.class), 100);
            }
        });

        // The first load uses page 1, refresh true, and empty keywords and filters.
        loadDrivers(pageIndex, true);
    }
}
