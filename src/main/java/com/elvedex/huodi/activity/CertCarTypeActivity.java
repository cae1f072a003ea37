/*
 * Shows the vehicle-class picker used during driver certification. onCreate reads any earlier
 * choice from the launching intent and pre-fills the length and load inputs and the hidden class
 * label with it. It then requests the vehicle class list for the current city. The response is
 * handled by CarTypeCallback, and the confirm button by VehicleConfirmClickListener; both are
 * built with this activity.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.HttpClient;

import java.util.HashMap;
import java.util.Map;

public class CertCarTypeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Class id from the caller's extras. It is copied into typeLabel only when a previous choice
     * was passed in.
     */
    String vehicleClassId;
    /**
     * Hidden views for the checked class id and name. Unlike the private fields below, they are
     * package-visible.
     */
    TextView typeLabel;
    TextView nameLabel;
    private String vehicleLength;
    private String load;
    private HttpClient httpClient;

    @Override
    public void onClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_car_type);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);//设置导航图标
        actionBar.setTitle("选择车型");//设置标题
        actionBar.setDisplayHomeAsUpEnabled(true);//返回键可用

        Intent intent = getIntent();
        vehicleLength = intent.getStringExtra("vehicle_length");
        load = intent.getStringExtra("load");
        vehicleClassId = intent.getStringExtra("vehicle_class_id");

        httpClient = new HttpClient(mContext);
        typeLabel = (TextView) findViewById(R.id.hideCheckedLabelId);
        nameLabel = (TextView) findViewById(R.id.hideCheckedLabelName);

        // Pre-filling is skipped only for an empty-string length. A missing extra gives null,
        // which still enters this branch; setText with null shows empty text.
        if (!"".equals(vehicleLength)) {
            EditText etVehicleLength = (EditText) findViewById(R.id.vehicle_length);
            EditText etLoad = (EditText) findViewById(R.id.load);
            etVehicleLength.setText(vehicleLength);
            etLoad.setText(load);
            typeLabel.setText(vehicleClassId);
        }

        Button btnOk = (Button) findViewById(R.id.btnOk);
        btnOk.setOnClickListener(new VehicleConfirmClickListener(this));

        //加载车型属性
        Map<String, String> getCarTypeParams = new HashMap();
        getCarTypeParams.put("service", "SupplyGoods.GetVehicleClass");
        loading.show("加载中…");
        // The service name goes in the form body, and the inherited city id goes in the query
        // string.
        httpClient.post("http://203.0.113.10:82/?city_id=" + CityId, getCarTypeParams, new CarTypeCallback(this));
    }
}
