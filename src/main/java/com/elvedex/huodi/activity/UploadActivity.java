/*
 * Picks and uploads certification and profile images. The fieldName extra chooses the title,
 * whether a second image slot is shown (only for IdCardImg), and which server service and file
 * field names are used. Tapping a slot opens a photo-source popup and remembers that slot in
 * currentView; onActivityResult then shows the chosen image and stores its file path as frontPath
 * or backPath. The upload button checks the needed paths, compresses each image and starts
 * UploadTask on a new thread.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.BitmapUtil;
import com.elvedex.huodi.utils.ImageUtil;
import com.elvedex.huodi.utils.SelectPicPopupWindow;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UploadActivity extends BaseActivity implements View.OnClickListener {
    private ImageView frontImageView, backImageView, currentView;
    /**
     * currentPath is the latest pick's path. frontPath and backPath keep it per slot and stay null
     * until the user picks an image, which is what the upload button checks.
     */
    String currentPath = null, frontPath, backPath;

    SelectPicPopupWindow picPopup;
    private View.OnClickListener pickListener = new PhotoSourceListener(this);

    private String imageUrl1, imageUrl2, backActivity = "";

    /*
     * 图片类型, 用以指定不同类型的图片进行上传
     */
    String fieldName = "";

    /**
     * Maps fieldName to the label used in the title. For example "Portrait" gives "头像" and so the
     * title "上传头像"; unknown names fall back to "图片".
     */
    private static String fieldLabel(String fieldName) {
        String label;
        switch (fieldName) {
            case "IdCardImg":
                label = "身份证照";
                break;
            case "VehicleLicense":
                label = "驾驶证照";
                break;
            case "VehicleImg":
                label = "整车照";
                break;
            case "DrivingLicence":
                label = "行驶证照";
                break;
            case "VehicleHeadPicture":
                label = "车头/车牌照";
                break;
            case "Portrait":
                label = "头像";
                break;
            case "UploadMyPhotoAlbum":
                label = "图册";
                break;
            default:
                label = "图片";
                break;
        }

        return label;
    }

    /**
     * 存储路径
     */
    String storageDir = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/AppFiles/";

    /**
     * 在activity返回时调用
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Result code 0 is Activity.RESULT_CANCELED, so a cancelled pick leaves the slot and paths
        // unchanged.
        if (resultCode != 0) {
            super.onActivityResult(requestCode, resultCode, data);

            // For request code 161 the image is read from the file at currentPath, so currentPath
            // must already be set when this result arrives. Any other request is treated as a
            // gallery pick whose Uri is resolved through MediaStore.
            if (requestCode == 161) {
                File file = new File(currentPath);
                currentView.setImageURI(Uri.fromFile(file));
            } else {
                Uri originalUri = data.getData();
                final String[] properties = {MediaStore.Images.Media.DATA};

                // The DATA column holds the image's file path. A null cursor, an empty result or a
                // missing column returns early and leaves the slot and stored paths as they were.
                final Cursor cursor = managedQuery(originalUri, properties,
                        null, null, null);
                if (cursor == null) {
                    return;
                }
                final int fileColumnIndex = cursor
                        .getColumnIndex(MediaStore.Images.Media.DATA);
                if (!cursor.moveToFirst() || fileColumnIndex < 0) {
                    return;
                }
                currentPath = cursor.getString(fileColumnIndex);

                currentView.setImageURI(originalUri);
            }

            // Any slot other than imageView1 counts as the back slot, so this id check decides
            // which path the pick is stored in.
            if (currentView.getId() == R.id.imageView1) {
                frontPath = currentPath;
            } else {
                backPath = currentPath;
            }
        }
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView1:
                // 上传正面
                picPopup = new SelectPicPopupWindow(this, pickListener);
                // 显示窗口
                picPopup.showAtLocation(findViewById(R.id.activity_upload), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                // currentView is set while the popup is open, before any result arrives, so
                // onActivityResult knows which slot to fill.
                currentView = frontImageView;
                break;
            case R.id.imageView2:
                // 上传背面
                picPopup = new SelectPicPopupWindow(this, pickListener);
                // 显示窗口
                picPopup.showAtLocation(findViewById(R.id.activity_upload), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                currentView = backImageView;
                break;
            case R.id.btnUpload:
                // 选择好照片，开始上传
                loading.show("图片上传中…");

                Map<String, String> paramMap = new HashMap<>();
                String fieldName1 = "";
                String fieldName2 = "";
                // Only IdCardImg sets a second file field; every other type sends just the front
                // image. For example, Portrait uploads it as portrait to UserCenter.HeadPortrait.
                switch (fieldName) {
                    case "IdCardImg":
                        paramMap.put("service", "Certification.CarOwnerIdCard");
                        fieldName1 = "front_id_card";
                        fieldName2 = "reverse_id_card";
                        break;
                    case "VehicleLicense":
                        paramMap.put("service", "Certification.CarOwnerDrivingImg");
                        fieldName1 = "driving_licence";
                        break;
                    case "VehicleImg":
                        paramMap.put("service", "Certification.UploadVehicleImg");
                        fieldName1 = "vehicle_img";
                        break;
                    case "DrivingLicence":
                        paramMap.put("service", "Certification.CarOwnerVehicleImg");
                        fieldName1 = "vehicle_license";
                        break;
                    case "VehicleHeadPicture":
                        paramMap.put("service", "Certification.UploadVehicleHeadPicture");
                        fieldName1 = "vehicle_head_picture";
                        break;
                    case "Portrait":
                        paramMap.put("service", "UserCenter.HeadPortrait");
                        fieldName1 = "portrait";
                        break;
                    case "UploadMyPhotoAlbum":
                        paramMap.put("service", "UserCenter.UploadMyPhotoAlbum");
                        fieldName1 = "my_photo_albums[]";
                        break;
                }
                // 接口参数
                paramMap.put("user_id", UserId);
                // 带图片上传
                String _frontPath;
                String _backPath;
                // Validation runs after the loading indicator is shown, so each failure dismisses
                // it before showing the error dialog and returns without uploading.
                if (frontPath == null) {
                    loading.dismiss();
                    new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("提交失败，错误信息：")
                            .setContentText("请点击图片选择一张图后再提交！")
                            .show();
                    return;
                }
                // The second image is required only while its slot is visible, which onCreate
                // arranges for IdCardImg alone.
                if (backImageView.getVisibility() == View.VISIBLE
                        && backPath == null) {
                    loading.dismiss();
                    new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                            .setTitleText("提交失败，错误信息：")
                            .setContentText("请点击第二张图片并选择一张图后再提交！")
                            .show();
                    return;
                }
                // The compressed image's path replaces the picked path in the file map; frontPath
                // and backPath themselves are not changed.
                _frontPath = frontPath != null ? BitmapUtil.compressImageUpload(frontPath) : null;
                _backPath = backPath != null ? BitmapUtil.compressImageUpload(backPath) : null;

                Map<String, File> fileParams = new HashMap<String, File>();
                fileParams.put(fieldName1, new File(_frontPath));
                if (backPath != null) {
                    fileParams.put(fieldName2, new File(_backPath));
                }
                // UploadTask gets the activity, the form map and the file map, and runs off the
                // main thread.
                new Thread(new UploadTask(this, paramMap, fileParams)).start();

                break;
        }
    }


    Handler handler = new UploadHandler(this);

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upload);
        Intent it = getIntent();
        // 取出传入的参数
        if (it.getExtras() != null) {
            // fieldName keeps its empty default when the intent carries no extras, which gives the
            // generic label and hides the second slot.
            fieldName = it.getStringExtra("fieldName");
            backActivity = it.getStringExtra("backActivity");
        }
        imageUrl1 = it.getStringExtra("ImgUrl1");
        imageUrl2 = it.getStringExtra("ImgUrl2");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("上传" + fieldLabel(fieldName));
        actionBar.setDisplayHomeAsUpEnabled(true);


        frontImageView = (ImageView) findViewById(R.id.imageView1);
        backImageView = (ImageView) findViewById(R.id.imageView2);

        frontImageView.setOnClickListener(this);
        backImageView.setOnClickListener(this);

        // For IdCardImg both slots show, each with an ID-card placeholder drawable. Other types
        // hide the back slot with GONE, which also removes its space from the layout.
        if (fieldName.equals("IdCardImg")) {
            backImageView.setVisibility(View.VISIBLE);
            frontImageView.setImageResource(R.drawable.carid_img_front);
            backImageView.setImageResource(R.drawable.carid_img_back);
        } else {
            backImageView.setVisibility(View.GONE);
        }
        // Existing images from ImgUrl1 and ImgUrl2 are only displayed. They do not set frontPath
        // or backPath, so submitting still requires picking new images.
        if (!"".equals(imageUrl1) && imageUrl1 != null) {
            ImageUtil.display(imageUrl1, frontImageView);
        }

        if (!"".equals(imageUrl2) && imageUrl2 != null) {
            ImageUtil.display(imageUrl2, backImageView);
        }
        findViewById(R.id.btnUpload).setOnClickListener(this);
    }

}
