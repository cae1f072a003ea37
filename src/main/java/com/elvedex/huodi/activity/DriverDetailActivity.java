/*
 * Shows one driver's details and lets the shipper follow or unfollow that driver. onCreate reads
 * the driver_id extra, finds the follow button and posts a details request that
 * DriverDetailCallback handles. toggleFocus later posts a follow or unfollow request for the same
 * driver id.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import com.elvedex.huodi.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 司机详情：资料、车辆照片、标签，关注或取关
 */
public class DriverDetailActivity extends BaseActivity {
    Button focusButton;
    /**
     * Replaced in onCreate by the driver_id extra, which is null if the intent lacks it.
     */
    private String driverId = "";

    /**
     * 关注或取消关注
     */
    final void toggleFocus() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("user_id", UserId);
        map.put("car_owner_user_id", driverId);
        loading.show("提交中…");
        // The button's current label is the only record of follow state here. The unfollow label
        // means the driver is followed, so the cancel service is chosen; any other label picks the
        // add service.
        if (focusButton.getText().toString().equals("-取关")) {
            map.put("service", "CollectionDriver.CancelFocus");
            // The label is switched when the request is sent, not after a reply arrives.
            focusButton.setText("+关注");
            httpClient.post("http://203.0.113.10:82/", map, new ShowMessageCallback(this, "已取消关注！"));
        } else {
            map.put("service", "CollectionDriver.AddFocus");
            focusButton.setText("-取关");
            httpClient.post("http://203.0.113.10:82/", map, new ShowMessageCallback(this, "关注成功！"));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_detail);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("司机详情");
        actionBar.setDisplayHomeAsUpEnabled(true);

        driverId = getIntent().getStringExtra("driver_id");
        focusButton = (Button) findViewById(R.id.btnFocusDriver);

        loading.show("加载中…");
        Map<String, String> map = new HashMap<String, String>();
        map.put("service", "CarOwner.GetCarOwnerDetails");
        map.put("user_id", UserId);
        map.put("car_owner_user_id", driverId);
        httpClient.post("http://203.0.113.10:82/", map, new DriverDetailCallback(this));
    }
}
