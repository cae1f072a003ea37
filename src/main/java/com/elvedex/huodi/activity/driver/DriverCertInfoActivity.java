/*
 * Displays the driver's stored certification data read-only. onCreate sets up the toolbar,
 * attaches a listener to the certification-type radio group and binds the text and image views. It
 * then fills those views from a JSON string passed as the cert_info intent extra: text values are
 * set directly and five image URLs are loaded with Picasso. When the extra is absent, the views
 * keep their layout contents.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverCertInfoActivity extends BaseActivity {
    private RadioGroup certTypeGroup;
    private ImageView userPhoto, vehicleHeadImage, vehicleImage, vehicleLicenseImage, drivingLicenceImage;
    private TextView realName, carIdNumber, selectCarType, licensePlate, carOwnerName;
    /**
     * These two boxes have no access modifier, so other classes in this package can reach them.
     */
    LinearLayout userCertInfoBox;
    LinearLayout certCarInfoBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_cert_info);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("我的认证信息");
        actionBar.setDisplayHomeAsUpEnabled(true);

        userCertInfoBox = (LinearLayout) this.findViewById(R.id.layout_user_cert_info_box);
        certCarInfoBox = (LinearLayout) this.findViewById(R.id.layout_cert_car_info_box);
        certTypeGroup = (RadioGroup) this.findViewById(R.id.radioGroup);
        certTypeGroup.setOnCheckedChangeListener(new CertTypeChangeListener(this));

        realName = (TextView) this.findViewById(R.id.tv_real_name);
        carIdNumber = (TextView) this.findViewById(R.id.tv_carid_number);
        selectCarType = (TextView) this.findViewById(R.id.tv_btn_select_car_type);
        licensePlate = (TextView) this.findViewById(R.id.tv_license_plate);
        carOwnerName = (TextView) this.findViewById(R.id.tv_car_owner_name);

        userPhoto = (ImageView) this.findViewById(R.id.img_user_photo);
        vehicleHeadImage = (ImageView) this.findViewById(R.id.imageView1);
        vehicleImage = (ImageView) this.findViewById(R.id.imageView2);
        vehicleLicenseImage = (ImageView) this.findViewById(R.id.imageView3);
        drivingLicenceImage = (ImageView) this.findViewById(R.id.imageView4);
        Intent intent = getIntent();
        // With no cert_info extra, nothing is parsed and no images are requested.
        if (intent.getStringExtra("cert_info") != null) {
            try {
                JSONObject certInfo = new JSONObject(intent.getStringExtra("cert_info").toString()); // 获取用户认证信息
                realName.setText(certInfo.getString("real_name"));  // 司机姓名
                // real_name fills both the driver name and the vehicle owner name.
                carOwnerName.setText(certInfo.getString("real_name"));  // 车主名称
                String idNumber = certInfo.getString("id_number");
                // id_number needs at least 14 characters or substring throws. An 18-character
                // number keeps characters 0–9 and 14–17, with four asterisks standing in for
                // characters 10–13.
                carIdNumber.setText(idNumber.substring(0, 10) + "****" + idNumber.substring(14));
                // Car type, length, volume and load are joined into one string with a label before
                // each number and no separators between values.
                selectCarType.setText(certInfo.getString("car_type") + "车长" + certInfo.getString("vehicle_length") + "体积" + certInfo.getString("max_volume") + "载重" + certInfo.getString("vehicle_load"));
                licensePlate.setText(certInfo.getString("license_plate"));
                // Each image loads asynchronously from the URL stored under its key, and a missing
                // key throws before that request is made.
                Picasso.with(mContext).load(certInfo.getString("front_id_card")).into(userPhoto);
                Picasso.with(mContext).load(certInfo.getString("vehicle_head_picture")).into(vehicleHeadImage);
                Picasso.with(mContext).load(certInfo.getString("vehicle_img")).into(vehicleImage);
                Picasso.with(mContext).load(certInfo.getString("vehicle_license")).into(vehicleLicenseImage);
                Picasso.with(mContext).load(certInfo.getString("driving_licence")).into(drivingLicenceImage);
            } catch (JSONException e) {
                // A missing key stops the filling at that field, so views after it keep their
                // layout values. The error is printed and logged under TAG.
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }
    }
}
