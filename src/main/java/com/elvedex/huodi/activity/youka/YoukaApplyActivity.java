/*
 * Collects an oil-card application. onCreate binds the form, sets up the toolbar, prefills name
 * and phone from the stored user info, fills the plate-prefix spinners and requests the ways of
 * obtaining a card. A chosen vehicle-licence photo passes through onActivityResult into showPhoto,
 * which keeps its path as the upload area's tag. submitApply later reads that tag both as the
 * check that a photo was chosen and as the file to upload. Submission validates required fields in
 * a fixed order, then posts the form values and the compressed photo as a multipart request, with
 * results handled by callback objects built with this activity.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseUploadActivity;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.BitmapUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

public class YoukaApplyActivity extends BaseUploadActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.etRealName)
    EditText etRealName;
    @BindView(R.id.etMobile)
    EditText etMobile;
    @BindView(R.id.etOilCardSn)
    EditText etOilCardSn;
    @BindView(R.id.spinner2)
    Spinner spinner2;
    @BindView(R.id.spinner3)
    Spinner spinner3;
    @BindView(R.id.etPlate)
    EditText etPlate;
    @BindView(R.id.etOwner)
    EditText etOwner;
    @BindView(R.id.etCarType)
    EditText etCarType;
    @BindView(R.id.etAddress)
    EditText etAddress;
    @BindView(R.id.etCarUseType)
    EditText etCarUseType;
    @BindView(R.id.etVIN)
    EditText etVIN;
    @BindView(R.id.etFaDongJi)
    EditText etFaDongJi;
    @BindView(R.id.etByDate)
    EditText etByDate;
    @BindView(R.id.tv_vehicle_img)
    TextView tvVehicleImg;
    @BindView(R.id.layoutBtnUploadImg)
    LinearLayout layoutBtnUploadImg;
    @BindView(R.id.imgDemo)
    ImageView imgDemo;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.spinner1)
    Spinner spinner1;
    @BindView(R.id.etIdNumber)
    EditText etIdNumber;
    @BindView(R.id.txtBtnAgreement)
    TextView txtBtnAgreement;
    @BindView(R.id.button)
    Button button;

    /**
     * The sample image and the agreement link open the same result screen and are told apart only
     * by the resultType extra, "2" or "3". The upload area opens the inherited image picker.
     */
    @OnClick({R.id.etByDate, R.id.checkBox, R.id.button, R.id.layoutBtnUploadImg, R.id.imgDemo, R.id.txtBtnAgreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.checkBox:
                if(checkBox.isChecked()){

                }
                break;
            case R.id.button:
                submitApply();
                break;
            case R.id.layoutBtnUploadImg:
                showImagePicker();
                break;
            case R.id.imgDemo:
                Intent intent2 = new Intent();
                intent2.putExtra("resultType", "2");
                intent2.setClass(mContext, YoukaApplyResultActivity.class);
                startActivity(intent2);
                break;
            case R.id.txtBtnAgreement:
                Intent intent3 = new Intent();
                intent3.putExtra("resultType", "3");
                intent3.setClass(mContext, YoukaApplyResultActivity.class);
                startActivity(intent3);
                break;
        }
    }

    /**
     * The path is kept on the tag because submitApply has no other record of the chosen photo.
     * Picasso shows the default image while loading and also when the file cannot be loaded.
     */
    private void showPhoto(String imgPath) {
        layoutBtnUploadImg.setTag(imgPath);
        Picasso.with(mContext)
                .load(new File(imgPath))
                .placeholder(R.drawable.default_image)
                .error(R.drawable.default_image)
                .into(imgAdd);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving any earlier photo and tag unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == albumRequestCode && data != null){
                // 相册选取返回
                Uri selectedImage = data.getData();
                // The gallery returns a content Uri, so the file path is read from the media
                // store's DATA column.
                String[] filePathColumns = {MediaStore.Images.Media.DATA};
                Cursor c = getContentResolver().query(selectedImage, filePathColumns, null, null, null);
                if(c == null){
                    return;
                }
                try {
                    int columnIndex = c.getColumnIndex(filePathColumns[0]);
                    // An empty cursor, a missing column or a null path each return without
                    // touching the photo. The finally block still closes the cursor on these early
                    // returns.
                    if(!c.moveToFirst() || columnIndex < 0 || c.getString(columnIndex) == null){
                        return;
                    }
                    imagePath = c.getString(columnIndex);
                    Log.d(TAG, "相册照片：" + imagePath );
                } finally {
                    c.close();
                }
                // imagePath is an inherited field, so the gallery path also becomes the fallback
                // that the crop branch starts from.
                showPhoto(imagePath);
            }else if(requestCode == cameraRequestCode){
                // 拍照返回
                Log.d(TAG, "拍照相片：" + imagePath );
                // This branch does not read data for a path; it shows whatever imagePath currently
                // holds.
                showPhoto(imagePath);
            }else if(requestCode == cropRequestCode){
                // 裁剪返回
                String cutImg = imagePath;
                Log.d(TAG, "裁剪返回...");
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap cropped = extras.getParcelable("data");
                    // The cropped bitmap from the "data" extra is written to a new file named
                    // after the current time in milliseconds. For example, a result at time T is
                    // saved as external storage + /SZhuodi/T.jpg, so successive crops get distinct
                    // names.
                    cutImg = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SZhuodi/" + System.currentTimeMillis() + ".jpg";
                    try {
                        BitmapUtil.saveFile(cropped, cutImg);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "裁剪图片保存失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                }
                Log.d(TAG, "cutImg:" + cutImg);

                // Same display steps as showPhoto, applied to the cropped path.
                layoutBtnUploadImg.setTag(cutImg);
                Picasso.with(mContext)
                        .load(new File(cutImg))
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .into(imgAdd);
            }
        }
    }

    private void submitApply() {
        // 申请油卡
        if(TextUtils.isEmpty(etRealName.getText())){
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("系统消息")
                    .setContentText("请填写联系人姓名！");
            pDialog.show();
        }else if(TextUtils.isEmpty(etMobile.getText())){
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("系统消息")
                    .setContentText("请填写联系人电话！");
            pDialog.show();
        }else if(TextUtils.isEmpty(etOilCardSn.getText())){
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("系统消息")
                    .setContentText("请填写您拿到的油卡号码！");
            pDialog.show();
        }else if(TextUtils.isEmpty(etPlate.getText())){
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("系统消息")
                    .setContentText("请填写车牌号码！");
            pDialog.show();
        }else if(TextUtils.isEmpty(etOwner.getText())){
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("系统消息")
                    .setContentText("请填写车辆所有人！");
            pDialog.show();
        }else if(layoutBtnUploadImg.getTag() == null){
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("系统消息")
                    .setContentText("请选择要上传的行驶证照片！");
            pDialog.show();
        }else if(!checkBox.isChecked()){
            SweetAlertDialog pDialog = new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("系统消息")
                    .setContentText("请勾选用户协议！");
            pDialog.show();
        }else {
            // 信息填写完整 提交申请
            loading.show("提交中…");
            // The full plate joins the province spinner, the letter spinner and the typed rest:
            // with P, L and 12345 selected and typed, plate_no is PL12345.
            String plate = spinner2.getSelectedItem().toString() + spinner3.getSelectedItem().toString() + etPlate.getText().toString();
            // The obtaining method is sent as the displayed text of the selected item, not as its
            // position.
            String getwayName = spinner1.getSelectedItem().toString();
            String imgFilePathUpload = layoutBtnUploadImg.getTag().toString();
            // The file at the path returned by compressImageUpload is what gets attached, not the
            // originally chosen file.
            File imgUpload = new File(BitmapUtil.compressImageUpload(imgFilePathUpload));
            // The request is queued with enqueue, so submitApply returns immediately and the
            // outcome is handled by YoukaApplySubmitCallback.
            com.netutil.http.client.HttpManager
                    .post()
                    .url("http://203.0.113.10:82/")
                    .addParams("sign", "api_key")
                    .addParams("customer_id", "1")
                    .addParams("version", "2.0")
                    .addParams("service", "YouKa.ApplyForOilCard")
                    .addParams("user_id", UserId)
                    .addParams("contact_name", etRealName.getText().toString())        // 1.联系人名称
                    .addParams("contact_phone", etMobile.getText().toString())         // 2.联系人电话
                    .addParams("plate_no", plate)                                      // 3.车牌号码
                    .addParams("owner", etOwner.getText().toString())                  // 4.车主名称
                    .addParams("vehicle_type", etCarType.getText().toString())         // 5.车辆类型
                    .addParams("address", etAddress.getText().toString())              // 6.住址
                    .addParams("use_character", etCarUseType.getText().toString())     // 7.使用性质
                    .addParams("VIN", etVIN.getText().toString())                      // 8.识别代码(VIN)
                    .addParams("engine_no", etFaDongJi.getText().toString())           // 9.发动机号码
                    .addParams("register_time", etByDate.getText().toString())         // 10.注册时间(注册日期)
                    .addParams("get_way_name", getwayName)                             // 11.获得方式(获取方式)
                    .addParams("oil_card_sn", etOilCardSn.getText().toString())        // 12.油卡号码
                    .addParams("identity_card", etIdNumber.getText().toString())       // 13.经办人身份证号码
                    .addFile("vehicle_license_picture", "vehicle_license_picture", imgUpload)       // 14.行驶证照片
                    .build()
                    .enqueue(new YoukaApplySubmitCallback(YoukaApplyActivity.this));
        }
    }

    /**
     * Requests the available ways of obtaining a card using only the common request parameters.
     * The response is handled asynchronously by YoukaGetWayCallback, built with this activity.
     */
    private void loadOilCardWays() {
        com.netutil.http.client.HttpManager
                .post()
                .url("http://203.0.113.10:82/")
                .addParams("sign", "api_key")
                .addParams("customer_id", "1")
                .addParams("version", "2.0")
                .addParams("service", "YouKa.GetYKGetWay")
                .build()
                .enqueue(new YoukaGetWayCallback(YoukaApplyActivity.this));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_apply);
        // Binding must follow setContentView so that the annotated views exist in the layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // actionBar is an inherited field; the home indicator is replaced with the app's back icon
        // and enabled as up navigation.
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("申请油卡");
        actionBar.setDisplayHomeAsUpEnabled(true);

        try {
            // jsonUserInfo is inherited. A missing key makes getString throw, which is caught and
            // only logged, leaving the not-yet-set fields unfilled.
            Log.d(TAG, jsonUserInfo.toString() );
            // With org.json, a JSON null reads back as the text "null", which is mapped to an
            // empty field rather than being shown.
            etRealName.setText(jsonUserInfo.getString("real_name").equals("null") || (jsonUserInfo.getString("real_name") == null) ? "" : jsonUserInfo.getString("real_name"));
            etMobile.setText(jsonUserInfo.getString("user_account"));
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The province choices for the first plate character come from PlateNumberData.
        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, PlateNumberData.getPlateProvinces());
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // setDropDownWidth exists only from API 16, so older devices keep the default drop-down
        // width.
        if (Build.VERSION.SDK_INT >= 16) {
            spinner2.setDropDownWidth(100);
        }
        spinner2.setAdapter(adapter2);
        spinner2.setOnItemSelectedListener(new YoukaApplySpinnerItemSelectedListener(YoukaApplyActivity.this));
        // Preselects the entry at index 2, the third province, as the default.
        spinner2.setSelection(2);

        // 车牌号码-第二个字符
        ArrayAdapter<String> adapter3 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, PlateNumberData.getPlateLetters());
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(adapter3);
        if (Build.VERSION.SDK_INT >= 16) {
            spinner3.setDropDownWidth(100);
        }
        spinner3.setOnItemSelectedListener(new YoukaApplySpinnerListener(YoukaApplyActivity.this));
        // Defaults the letter spinner to its second entry, at index 1.
        spinner3.setSelection(1);

        // 获取加油卡方式
        loadOilCardWays();

    }

}
