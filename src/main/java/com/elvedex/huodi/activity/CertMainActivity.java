/*
 * Opening page of certification, where the user picks a role: shipper, individual car owner or
 * company car. Each button gets its own listener object built with this activity, and those
 * listeners decide which screen opens.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import com.elvedex.huodi.R;

public class CertMainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("完善认证资料");
        actionBar.setDisplayHomeAsUpEnabled(true);

        Button btnToShipper = (Button) findViewById(R.id.btn_to_shipper);
        Button btnToCarowner = (Button) findViewById(R.id.btn_to_carowner);
        Button btnToCompanyCar = (Button) findViewById(R.id.btn_to_company_car);

        // CertDriverActivity's reselect button comes back to this page by starting it again.
        btnToShipper.setOnClickListener(new CertShipperOpenListener(this));
        btnToCarowner.setOnClickListener(new CertDriverOpenListener(this));
        btnToCompanyCar.setOnClickListener(new CertComDriverOpenListener(this));
    }
}
