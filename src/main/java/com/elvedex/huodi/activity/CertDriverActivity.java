/*
 * Driver certification form. The name, ID number and plate are typed in, the vehicle class is
 * picked on CertCarTypeActivity, and up to six document images are picked on UploadActivity. Each
 * picker button starts its screen with startActivityForResult and a request code from 10001 to
 * 10007. onActivityResult reads the returned extras into the vehicle and path fields and marks the
 * button as done. onClick sends those fields out again on the next launch, so the earlier choice
 * is passed back in. onCreate loads existing data through CertDriverInfoCallback, and save checks
 * the text fields and the vehicle choice before posting Certification.CarOwner.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.util.HashMap;
import java.util.Map;

public class CertDriverActivity extends BaseActivity implements View.OnClickListener {

    EditText realNameInput;
    EditText caridNumInput;
    EditText licensePlateInput;
    /**
     * Local paths returned by UploadActivity, one per document. Each stays null until that
     * document's result comes back.
     */
    String portraitPath;
    String idCardFrontPath;
    String idCardBackPath;
    String vehicleLicensePath;
    String vehicleImagePath;
    String drivingLicencePath;
    String vehicleHeadPicturePath;
    /**
     * Vehicle choice from CertCarTypeActivity. Save refuses to send unless all three are non-null.
     */
    String vehicleClassId;
    String vehicleLength;
    String cargoLoad;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The buttons are looked up again on each result rather than kept as fields.
        Button btnPortrait = (Button) findViewById(R.id.btnPortrait);
        Button btnIdCardImg = (Button) findViewById(R.id.btnIdCardImg);
        Button btnVehicleLicense = (Button) findViewById(R.id.btnVehicleLicense);
        Button btnCarType = (Button) findViewById(R.id.btnCarType);
        btnCarType.setText(R.string.select_car_type);
        Button btnVehicleImg = (Button) findViewById(R.id.btnVehicleImg);
        Button btnDrivingLicence = (Button) findViewById(R.id.btnDrivingLicence);
        Button btnVehicleHeadPicture = (Button) findViewById(R.id.btnVehicleHeadPicture);

        // Starting empty means a car-type result, which never sets fieldName, matches no case in
        // the second switch.
        String fieldName = "";
        if (resultCode == RESULT_OK) {
            Bundle b = data.getExtras();
            switch (requestCode) {
                // 10001 is the code onClick uses for CertCarTypeActivity. Every other code is a
                // document upload, identified by the returned fieldName rather than by the code.
                case 10001:
                    //车型选择结果
                    vehicleClassId = b.getString("vehicle_class_id");
                    vehicleLength = b.getString("vehicle_length");
                    cargoLoad = b.getString("load");
                    // The three fields are overwritten even when the result is partial. So a
                    // result missing, say, load clears an earlier full choice and leaves the
                    // button unmarked.
                    if (vehicleClassId != null && vehicleLength != null && cargoLoad != null) {
                        btnCarType.setTextColor(Color.parseColor("blue"));
                        btnCarType.setText("已选择");
                    }
                    break;
                default:
                    fieldName = b.getString("fieldName");
                    break;
            }
            // Switching on a null String throws NullPointerException. A result without a fieldName
            // extra is therefore ignored here.
            if (fieldName != null) {
                switch (fieldName) {
                    case "Portrait":
                        btnPortrait.setTextColor(Color.parseColor("blue"));
                        btnPortrait.setText("已上传");
                        portraitPath = b.getString("imagePath1");
                        break;
                    // The ID card is the only document with two images: the front in imagePath1
                    // and the back in imagePath2.
                    case "IdCardImg":
                        btnIdCardImg.setTextColor(Color.parseColor("blue"));
                        btnIdCardImg.setText("已上传");
                        idCardFrontPath = b.getString("imagePath1");
                        idCardBackPath = b.getString("imagePath2");
                        break;
                    case "VehicleLicense":
                        btnVehicleLicense.setTextColor(Color.parseColor("blue"));
                        btnVehicleLicense.setText("已上传");
                        vehicleLicensePath = b.getString("imagePath1");
                        break;
                    case "VehicleImg":
                        btnVehicleImg.setTextColor(Color.parseColor("blue"));
                        btnVehicleImg.setText("已上传");
                        vehicleImagePath = b.getString("imagePath1");
                        break;
                    case "DrivingLicence":
                        btnDrivingLicence.setTextColor(Color.parseColor("blue"));
                        btnDrivingLicence.setText("已上传");
                        drivingLicencePath = b.getString("imagePath1");
                        break;
                    case "VehicleHeadPicture":
                        btnVehicleHeadPicture.setTextColor(Color.parseColor("blue"));
                        btnVehicleHeadPicture.setText("已上传");
                        vehicleHeadPicturePath = b.getString("imagePath1");
                        break;
                }
            }
        }
    }

    /**
     * The shared intent carries the three typed values, but only the startActivityForResult
     * branches use it. Skip and reselect start fresh intents without those values.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("realName", realNameInput.getText().toString());
        intent.putExtra("caridNum", caridNumInput.getText().toString());
        intent.putExtra("license_plate", licensePlateInput.getText().toString());
        switch (v.getId()) {
            case R.id.btn_skip:
                startActivity(new Intent(mContext, MainActivity.class));
                break;
            case R.id.btn_reselect:
                startActivity(new Intent(mContext, CertMainActivity.class));
                break;
            case R.id.btnPortrait:
                intent.putExtra("fieldName", "Portrait");
                intent.putExtra("backActivity", "CertDriver");
                intent.putExtra("ImgUrl1", portraitPath);
                intent.setClass(mContext, UploadActivity.class);
                // The request codes 10002 to 10007 are not read back. The fieldName extra, sent
                // out here and returned in the result, decides which button and path are updated.
                startActivityForResult(intent, 10002);
                break;
            case R.id.btnIdCardImg:
                intent.putExtra("fieldName", "IdCardImg");
                intent.putExtra("backActivity", "CertDriver");
                intent.putExtra("ImgUrl1", idCardFrontPath);
                intent.putExtra("ImgUrl2", idCardBackPath);
                intent.setClass(mContext, UploadActivity.class);
                startActivityForResult(intent, 10003);
                break;
            // Sends the current vehicle choice, which is null on first use. CertCarTypeActivity
            // pre-fills its inputs from it.
            case R.id.btnCarType:
                intent.putExtra("vehicle_class_id", vehicleClassId);
                intent.putExtra("vehicle_length", vehicleLength);
                intent.putExtra("load", cargoLoad);
                intent.setClass(mContext, CertCarTypeActivity.class);
                startActivityForResult(intent, 10001);
                break;
            case R.id.btnVehicleLicense:
                intent.putExtra("fieldName", "VehicleLicense");
                intent.putExtra("backActivity", "CertDriver");
                intent.putExtra("ImgUrl1", vehicleLicensePath);
                intent.setClass(mContext, UploadActivity.class);
                startActivityForResult(intent, 10004);
                break;
            case R.id.btnVehicleImg:
                intent.putExtra("fieldName", "VehicleImg");
                intent.putExtra("backActivity", "CertDriver");
                intent.putExtra("ImgUrl1", vehicleImagePath);
                intent.setClass(mContext, UploadActivity.class);
                startActivityForResult(intent, 10005);
                break;
            case R.id.btnDrivingLicence:
                intent.putExtra("fieldName", "DrivingLicence");
                intent.putExtra("backActivity", "CertDriver");
                intent.putExtra("ImgUrl1", drivingLicencePath);
                intent.setClass(mContext, UploadActivity.class);
                startActivityForResult(intent, 10006);
                break;
            case R.id.btnVehicleHeadPicture:
                intent.putExtra("fieldName", "VehicleHeadPicture");
                intent.putExtra("backActivity", "CertDriver");
                intent.putExtra("ImgUrl1", vehicleHeadPicturePath);
                intent.setClass(mContext, UploadActivity.class);
                startActivityForResult(intent, 10007);
                break;
            // Validation runs in two stages, and each failure shows its own error dialog and sends
            // nothing. For example, a filled name and plate with an empty ID number gives the
            // first error whatever the vehicle choice is.
            case R.id.btn_save:
                if (!caridNumInput.getText().toString().equals("") && !realNameInput.getText().toString().equals("") && !licensePlateInput.getText().toString().equals("")) {
                    if (vehicleClassId != null && vehicleLength != null && cargoLoad != null) {
                        Map<String, String> getCaridInfoParams = new HashMap();
                        getCaridInfoParams.put("service", "Certification.CarOwner");
                        getCaridInfoParams.put("user_id", UserId);
                        getCaridInfoParams.put("id_number", caridNumInput.getText().toString());
                        getCaridInfoParams.put("real_name", realNameInput.getText().toString());
                        getCaridInfoParams.put("license_plate", licensePlateInput.getText().toString());
                        getCaridInfoParams.put("vehicle_length", vehicleLength);
                        getCaridInfoParams.put("load", cargoLoad);
                        getCaridInfoParams.put("vehicle_class_id", vehicleClassId);

                        // httpClient is not declared in this class; it comes from BaseActivity.
                        // Only the typed text and the vehicle trio are put in this request.
                        httpClient.post("http://203.0.113.10:82/", getCaridInfoParams, new DriverSubmitCallback(this));
                    } else {
                        // Closes any loading dialog still showing before the error dialog appears.
                        loading.dismiss();
                        new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                                .setTitleText("提交失败，错误信息：")
                                .setContentText("车辆类型、车长、车辆载重都必须填写！")
                                .show();
                    }
                } else {
                    loading.dismiss();
                    new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("提交失败，错误信息：")
                            .setContentText("身份证号、真实姓名、车牌号都必须填写！")
                            .show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cert_driver);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();

        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("完善认证资料");
        actionBar.setDisplayHomeAsUpEnabled(true);

        ImageView imgUserHead = (ImageView) findViewById(R.id.img_user_head);
        imgUserHead.setImageResource(R.drawable.gerenchezhu);

        // This activity is the click listener for every button that onClick switches on.
        // btn_to_kefu below only gets an underline here.
        findViewById(R.id.btn_skip).setOnClickListener(this);
        findViewById(R.id.btn_reselect).setOnClickListener(this);
        Button btnPortrait = (Button) findViewById(R.id.btnPortrait);
        btnPortrait.setOnClickListener(this);
        Button btnIdCard = (Button) findViewById(R.id.btnIdCardImg);
        btnIdCard.setOnClickListener(this);
        Button btnVehicleLicense = (Button) findViewById(R.id.btnVehicleLicense);
        btnVehicleLicense.setOnClickListener(this);
        Button btnCarType = (Button) findViewById(R.id.btnCarType);
        btnCarType.setOnClickListener(this);
        btnCarType.setText(R.string.select_car_type);
        Button btnVehicleImg = (Button) findViewById(R.id.btnVehicleImg);
        btnVehicleImg.setOnClickListener(this);
        Button btnDrivingLicence = (Button) findViewById(R.id.btnDrivingLicence);
        btnDrivingLicence.setOnClickListener(this);
        Button btnVehicleHeadPicture = (Button) findViewById(R.id.btnVehicleHeadPicture);
        btnVehicleHeadPicture.setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        Button btn_to_kefu = (Button) findViewById(R.id.btn_to_kefu);
        btn_to_kefu.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线

        realNameInput = (EditText) findViewById(R.id.realName);
        caridNumInput = (EditText) findViewById(R.id.caridNum);
        licensePlateInput = (EditText) findViewById(R.id.license_plate);

        Intent intent = getIntent();
        // role_state "-1" turns the header red and appends the audit remark stored in preferences,
        // or nothing if none is stored.
        String roleState = intent.getStringExtra("role_state");
        if (roleState != null && roleState.equals("-1")) {
            TextView bar = (TextView) findViewById(R.id.TextView1);
            bar.setTextColor(Color.parseColor("red"));
            bar.setText("认证未通过 " + PreferencesUtil.getPrefString(mContext, "audit_remark", ""));
        }

        // Each typed value is applied only when its extra is present, so an absent extra leaves
        // the layout's text in place.
        if (intent.getStringExtra("realName") != null) {
            realNameInput.setText(intent.getStringExtra("realName"));
        }
        if (intent.getStringExtra("caridNum") != null) {
            caridNumInput.setText(intent.getStringExtra("caridNum"));
        }
        if (intent.getStringExtra("license_plate") != null) {
            licensePlateInput.setText(intent.getStringExtra("license_plate")); //获取报上一个页面回传回来
        }

        // 加载司机信息
        Map<String, String> getCaridInfoParams = new HashMap();
        getCaridInfoParams.put("service", "Certification.GetCarOwner");
        getCaridInfoParams.put("user_id", UserId);
        loading.show("数据加载中……");
        // The request is asynchronous. CertDriverInfoCallback, given this activity, handles the
        // reply after onCreate has returned.
        httpClient.post("http://203.0.113.10:82/", getCaridInfoParams, new CertDriverInfoCallback(this));
    }

    /**
     * Same handling as the other certification pages: no key event is passed to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 不交给父类处理，返回键不会关闭页面
        return false;
    }
}
