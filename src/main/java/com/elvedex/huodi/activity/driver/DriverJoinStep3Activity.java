/*
 * Second form of driver certification: vehicle type, license plate, owner name and four photos
 * (vehicle head, vehicle, vehicle license, driving licence). onCreate reads the real name and ID
 * number extras, wires the views, then loadData fills fields from a "cert_info" JSON extra and
 * sets up the plate-province spinner. Each photo area records its slot in uploadType before
 * opening the picker. The picked file is then uploaded under a service and field chosen from that
 * slot. The car type comes back from DriverJoinSelectCarTypeActivity with result code 10010, and
 * the ok button checks every field before posting them in one request.
 */
package com.elvedex.huodi.activity.driver;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseUploadActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.BitmapUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DriverJoinStep3Activity extends BaseUploadActivity implements View.OnClickListener {

    LinearLayout headLayout, vehicleImgLayout, licenseLayout, drivingLayout;
    private EditText plateEdit, ownerNameEdit;
    /**
     * Set in onActivityResult to the ImageView of the slot being uploaded.
     */
    ImageView currentImage = null;
    private ImageView headImage, vehicleImage, licenseImage, drivingImage;
    private TextView carTypeText;
    private Button okButton;
    private Spinner carTypeSpinner;
    /**
     * Start as empty strings. They are filled from intent extras, saved cert_info, or the car-type
     * screen, and are sent as-is on submit.
     */
    private String realName="", idNumber="", vehicleLength="", vehicleLoad="", maxVolume="", vehicleClassId="";
    /**
     * Holds the first character of the plate. The rest goes to plateNumber, and the two are joined
     * again on submit.
     */
    String plateProvince="";
    private String plateNumber = "";
    /**
     * 0 means no photo slot has been chosen; 1 to 4 select head, vehicle, vehicle license and
     * driving licence, in that order.
     */
    int uploadType = 0;
    Handler handler = new ImageUploadHandler(this);

    private void initViews(){
        headLayout = (LinearLayout) findViewById(R.id.layout_btn_upload_img1);
        vehicleImgLayout = (LinearLayout) findViewById(R.id.layout_btn_upload_img2);
        licenseLayout = (LinearLayout) findViewById(R.id.layout_btn_upload_img3);
        drivingLayout = (LinearLayout) findViewById(R.id.layout_btn_upload_img4);
        headImage = (ImageView) findViewById(R.id.imageView1);
        vehicleImage = (ImageView) findViewById(R.id.imageView2);
        licenseImage = (ImageView) findViewById(R.id.imageView3);
        drivingImage = (ImageView) findViewById(R.id.imageView4);
        carTypeText = (TextView) findViewById(R.id.tv_btn_select_car_type);
        plateEdit = (EditText) findViewById(R.id.et_license_plate);
        ownerNameEdit = (EditText) findViewById(R.id.et_car_owner_name);
        carTypeSpinner = (Spinner)findViewById(R.id.spinner);
        okButton = (Button) findViewById(R.id.btn_ok);

        carTypeText.setOnClickListener(this);
        headLayout.setOnClickListener(this);
        vehicleImgLayout.setOnClickListener(this);
        licenseLayout.setOnClickListener(this);
        drivingLayout.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }


    /**
     * The owner-name field is set from realName before cert_info is read. It therefore shows the
     * name from the intent extra, while the realName field is overwritten by the saved value until
     * submit reads the field again.
     */
    private void loadData(){
        ownerNameEdit.setText(realName);
        // 加载车辆信息
        Intent intent = getIntent();
        if (intent.getStringExtra("cert_info")!=null){
            Log.d(TAG, intent.getStringExtra("cert_info").toString());
            JSONObject certInfo = null;
            try {
                certInfo = new JSONObject(intent.getStringExtra("cert_info").toString());
                // Compares against the literal text "null" as well as empty, so a JSON null value
                // is not shown as a car type.
                if (!certInfo.getString("car_type").equals("") && !certInfo.getString("car_type").equals("null")){
                    carTypeText.setText(certInfo.getString("car_type")+"车长"+certInfo.getString("vehicle_length")+
                            "体积"+certInfo.getString("max_volume")+"载重"+certInfo.getString("vehicle_load"));
                }
                if (!certInfo.getString("license_plate").equals("") && !certInfo.getString("license_plate").equals("null")){
                    String carNo = certInfo.getString("license_plate");
                    // Example: a saved plate "AB123" gives province "A" and number "B123". A plate
                    // shorter than 2 characters leaves both unchanged, so the edit box shows the
                    // earlier plateNumber.
                    if (carNo.length() >= 2){
                        plateProvince = carNo.substring(0,1);
                        plateNumber = carNo.substring(1, carNo.length());
                    }
                    plateEdit.setText(plateNumber);
                }
                // Any missing key throws here, skipping the remaining fields and all four
                // pictures.
                realName = certInfo.getString("real_name");
                vehicleLength = certInfo.getString("vehicle_length");
                vehicleLoad = certInfo.getString("vehicle_load");
                maxVolume = certInfo.getString("max_volume");
                vehicleClassId = certInfo.getString("vehicle_class_id");

                if (!certInfo.getString("vehicle_head_picture").equals("")){
                    // Tag 1 marks a slot as filled from saved data; submit checks these tags.
                    headLayout.setTag(1);
                    Picasso.with(mContext).load(certInfo.getString("vehicle_head_picture")).into(headImage);
                }
                if (!certInfo.getString("vehicle_img").equals("")){
                    vehicleImgLayout.setTag(1);
                    Picasso.with(mContext).load(certInfo.getString("vehicle_img")).into(vehicleImage);
                }
                if (!certInfo.getString("vehicle_license").equals("")){
                    licenseLayout.setTag(1);
                    Picasso.with(mContext).load(certInfo.getString("vehicle_license")).into(licenseImage);
                }
                if (!certInfo.getString("driving_licence").equals("")){
                    drivingLayout.setTag(1);
                    Picasso.with(mContext).load(certInfo.getString("driving_licence")).into(drivingImage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, e.getMessage());
            }
        }

        // 车牌号选择
        String[] array = getResources().getStringArray(R.array.spinner_car_type);
        // Defaults the province to the first spinner entry when none was saved.
        if (plateProvince.equals("")) {
            plateProvince = array[0];
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, array);
        carTypeSpinner.setAdapter(adapter);
        // If the saved province is not in the array, indexOf returns -1. The spinner keeps its
        // default selection, but plateProvince keeps the saved value.
        int provinceIndex = Arrays.asList(array).indexOf(plateProvince);
        if (provinceIndex >= 0) {
            carTypeSpinner.setSelection(provinceIndex);
        }
        carTypeSpinner.setOnItemSelectedListener(new DriverJoinStep3SpinnerListener(DriverJoinStep3Activity.this, array));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_join_step3);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("车主认证第二步");
        actionBar.setDisplayHomeAsUpEnabled(true);

        // 获取参数
        Intent intent = getIntent();
        // These extras feed the owner-name field and the submitted id_number.
        realName = intent.getStringExtra("real_name");
        idNumber = intent.getStringExtra("id_number");

        // initViews must run before loadData, which writes into the views it finds.
        initViews();
        loadData();
    }

    /**
     * 上传图片
     */

    private void uploadImage(){
        // Maps uploadType to a service suffix and a form-field name. For example, uploadType 3
        // sends service "Certification.CarOwnerVehicleImg" with the file under "vehicle_license".
        // The compressed image is posted on a new thread.
        loading.show("图片上传中…");
        Map<String, String> params = new HashMap<>();
        String name = "";
        String api = "";
        switch (uploadType){
            case 1:
                api = "UploadVehicleHeadPicture";
                name = "vehicle_head_picture";
                break;
            case 2:
                api = "UploadVehicleImg";
                name = "vehicle_img";
                break;
            case 3:
                api = "CarOwnerVehicleImg";
                name = "vehicle_license";
                break;
            case 4:
                api = "CarOwnerDrivingImg";
                name = "driving_licence";
                break;
            default:
                break;
        }
        // An uploadType outside 1 to 4 leaves name empty, so the request is not built.
        if (name.equals("")){
            Toast.makeText(mContext, "图片上传参数出错，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        params.put("service","Certification."+api);
        params.put("user_id", UserId);
        Map<String, File> files = new HashMap<>();
        File file = new File(BitmapUtil.compressImageUpload(imagePath));
        files.put(name, file);
        // 自定义线程上传
        new Thread(new DriverJoinStep3UploadTask(DriverJoinStep3Activity.this, params, files)).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 10010 carries the choice from the car-type screen. The label joins name, length,
        // volume and load with "/", for example a name "T" with length 4.2 gives "T/车长4.2/…".
        // Other non-OK results are ignored.
        if (resultCode != RESULT_OK){
            if (resultCode == 10010) {
                vehicleLength = data.getStringExtra("vehicle_length");
                maxVolume = data.getStringExtra("max_volume");
                vehicleLoad = data.getStringExtra("load");
                vehicleClassId = data.getStringExtra("vehicle_class_id");
                carTypeText.setText(data.getStringExtra("car_type_name")+"/车长"+vehicleLength+"/体积"+maxVolume+"/载重"+vehicleLoad);
            }
            return;
        }
        // Same media-store lookup as the first step. It returns without uploading if no usable
        // path is found, and always closes the cursor.
        if (requestCode == albumRequestCode) {
            if (data != null) {
                Uri photoUri = data.getData();
                // 获取游标
                String[] proj = {MediaStore.Images.Media.DATA};
                ContentResolver contentResolver = getContentResolver();
                Cursor cursor = contentResolver.query(photoUri, proj, null, null, null);
                if (cursor == null) {
                    return;
                }
                try {
                    int index = cursor.getColumnIndex(proj[0]);
                    if (!cursor.moveToFirst() || index < 0 || cursor.getString(index) == null) {
                        return;
                    }
                    imagePath = cursor.getString(index);
                } finally {
                    cursor.close();
                }
            }
        } else if (requestCode == cameraRequestCode) {
        }
        // Picks the target ImageView from the slot recorded when the picker was opened.
        switch (uploadType){
            case 1:
                currentImage = headImage;break;
            case 2:
                currentImage = vehicleImage;break;
            case 3:
                currentImage = licenseImage;break;
            case 4:
                currentImage = drivingImage;break;
            default:
                break;
        }
        uploadImage();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Started with request code 100. Its result is recognised by result code 10010, not by
            // the request code.
            case R.id.tv_btn_select_car_type: // 选择车型
                Intent intent = new Intent();
                intent.putExtra("", "");
                intent.setClass(mContext, DriverJoinSelectCarTypeActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.layout_btn_upload_img1: // 车头照
                // uploadType is set before the picker opens so that onActivityResult knows which
                // slot the returned picture belongs to.
                uploadType = 1;
                showImagePicker();
                break;
            case R.id.layout_btn_upload_img2: // 车辆照
                uploadType = 2;
                showImagePicker();break;
            case R.id.layout_btn_upload_img3: // 行驶证
                uploadType = 3;
                showImagePicker();break;
            case R.id.layout_btn_upload_img4: // 驾驶证
                uploadType = 4;
                showImagePicker();break;
            case R.id.btn_ok: // 提交
                // Reads the edit boxes at submit time, so user edits replace any values loaded
                // from cert_info.
                plateNumber = plateEdit.getText().toString();
                realName = ownerNameEdit.getText().toString();
                Map<String, String> params = new HashMap<>();
                params.put("service", "Certification.CarOwner");
                params.put("user_id", UserId);
                params.put("id_number", idNumber);
                params.put("real_name", realName);
                params.put("load", vehicleLoad);
                params.put("max_volume", maxVolume);
                params.put("vehicle_class_id", vehicleClassId);
                params.put("vehicle_length", vehicleLength);
                // Joins the spinner province and the typed rest, for example "A" + "B123" gives
                // "AB123".
                params.put("license_plate", plateProvince+plateNumber);

                // Shows an error dialog instead of posting when any photo area's tag equals the
                // string "0", or when province, ID number, name or vehicle class is empty or the
                // text "null".
                if (headLayout.getTag().equals("0") || vehicleImgLayout.getTag().equals("0") || licenseLayout.getTag().equals("0")
                        || drivingLayout.getTag().equals("0") || plateProvince.equals("") || plateProvince.equals("null")
                        || idNumber.equals("") || idNumber.equals("null") || realName.equals("") || realName.equals("null")
                        || vehicleClassId.equals("") || vehicleClassId.equals("null")){
                    new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("认证信息未填写完整，请检查！").show();
                } else {
                    loading.show("提交中…");
                    // The response is handled by DriverJoinStep3ResponseCallback, which is given
                    // this activity.
                    httpClient.post("http://203.0.113.10:82/", params, new DriverJoinStep3ResponseCallback(DriverJoinStep3Activity.this));
                }

                break;
            default:
                break;
        }
    }
}
