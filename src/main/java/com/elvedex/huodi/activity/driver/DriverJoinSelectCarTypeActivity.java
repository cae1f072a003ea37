/*
 * Lets the driver choose a vehicle class and returns the choice to the caller. onCreate binds a
 * list view and three fields the keyboard cannot edit, hooks the OK button to onClick and requests
 * all vehicle classes through CarTypeQueryCallback. On OK, the class id, the name held in
 * vehicleLength's tag and the three field texts go back in the result intent with code 10010.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.db.entity.CarType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverJoinSelectCarTypeActivity extends BaseActivity implements View.OnClickListener {
    List<CarType> carTypes = new ArrayList<CarType>();
    CarType selectedCarType;
    ListView carTypeList;
    EditText vehicleLength, maxVolume, maxLoad;
    private Button okButton;
    /**
     * Returned as vehicle_class_id. It stays an empty string until something assigns it, so
     * pressing OK before that returns an empty id.
     */
    String vehicleClassId = "";

    private void loadCarTypes() {
        loading.show("加载中…");
        Map<String, String> postParams = new HashMap<String, String>();
        postParams.put("service", "Query.GetAllVehicleClass"); // 获取全部车型
        postParams.put("user_id", UserId);
        httpClient.post("http://203.0.113.10:82/", postParams, new CarTypeQueryCallback(this));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:
                Intent selectedIntent = new Intent();
                selectedIntent.putExtra("vehicle_class_id", vehicleClassId);
                // The car type name is carried in vehicleLength's tag. With no tag, an empty
                // string is returned instead of calling toString on null.
                selectedIntent.putExtra("car_type_name", vehicleLength.getTag() != null ? vehicleLength.getTag().toString() : "");
                selectedIntent.putExtra("vehicle_length", vehicleLength.getText().toString());
                selectedIntent.putExtra("load", maxLoad.getText().toString());
                selectedIntent.putExtra("max_volume", maxVolume.getText().toString());
                // 10010 is the code DriverJoinActivity checks in onActivityResult; finish delivers
                // the result to the caller.
                this.setResult(10010, selectedIntent);
                this.finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_join_select_car_type);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("选择车辆类型");
        actionBar.setDisplayHomeAsUpEnabled(true);
        carTypeList = (ListView) findViewById(R.id.list_view_car_type);
        vehicleLength = (EditText) findViewById(R.id.et_vehicle_length);
        maxVolume = (EditText) findViewById(R.id.et_max_volume);
        maxLoad = (EditText) findViewById(R.id.et_max_load);
        okButton = (Button)findViewById(R.id.btn_ok);

        // A null key listener blocks keyboard input, so these fields only show values set from
        // code.
        vehicleLength.setKeyListener(null);
        maxVolume.setKeyListener(null);
        maxLoad.setKeyListener(null);

        okButton.setOnClickListener(this); // 选择车辆类型

        this.loadCarTypes();

    }
}
