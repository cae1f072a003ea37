/*
 * Base activity for screens that let the user pick, shoot or crop an image. onCreate asks for
 * storage and camera permissions. showImagePicker then shows a bottom popup whose album, camera
 * and cancel buttons go to separate listeners. launchCamera asks the camera app to write into a
 * fresh file under the public DCIM folder and keeps its path in imagePath, and cropImage sends an
 * image to a crop activity. Results come back through startActivityForResult and are told apart by
 * the request-code fields.
 */
package com.elvedex.huodi.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.elvedex.huodi.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BaseUploadActivity extends BaseActivity {
    /**
     * These three distinct request codes let a result handler tell camera, album and crop results
     * apart; launchCamera takes its code as a parameter, so the caller picks which one.
     */
    public int cameraRequestCode = 18080;
    public int albumRequestCode = 18081;
    public int cropRequestCode = 18082;
    /**
     * Holds the absolute path of the last temp file made for the camera and keeps its old value
     * when no new file is created.
     */
    public String imagePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkPermissions();
    }


    /**
     * 打开相机
     */
    void launchCamera(int code){
        // The output file is attached only when some app can handle the capture and the temp file
        // was made. Without EXTRA_OUTPUT the camera app chooses where the photo goes, and
        // imagePath still points at the previous file.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(mContext.getPackageManager()) != null) {
            File tmpFile = createImageFile();
            if (tmpFile != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tmpFile));
            }
        }
        startActivityForResult(intent, code);
    }

    /**
     * 生成照片文件名
     */
    public static String createImageFileName() {
        // This is only a prefix: createTempFile appends a unique number and the .jpg suffix, so
        // two photos taken in the same second still get different names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        return imageFileName;
    }
    /**
     * 创建照片文件
     * 创建图片文件，设置拍照后保存路径
     */
    private File createImageFile() {
        // Files go to the shared DCIM folder, which relies on the storage permissions requested in
        // onCreate. On IOException the error is printed and null is returned.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File tmpFile = null;
        try {
            tmpFile = File.createTempFile(createImageFileName(), ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (tmpFile != null) {
            imagePath = tmpFile.getAbsolutePath();
        }
        return tmpFile;
    }
    /**
     * 打开选择图片页面
     */
    public void showImagePicker(){
        View contentView = View.inflate(this, R.layout.activity_popup_upload_window, null);
        Button btnAlbum = (Button) contentView.findViewById(R.id.btn_pop_album);//跳转到相册
        Button btnCamera = (Button) contentView.findViewById(R.id.btn_pop_camera);//跳转到相机（进行拍照）
        Button btnCancel = (Button) contentView.findViewById(R.id.btn_pop_cancel);//取消
        final PopupWindow popup;
        // The popup spans the full screen width and a third of the height, in integer pixels; a
        // 1080x1920 display gives a 1080x640 popup.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int popWindowH = getResources().getDisplayMetrics().heightPixels;
        //分别设置宽为屏幕（全宽）宽度，高度为屏幕1/3
        popup = new PopupWindow(contentView, screenWidth, 1 * popWindowH / 3);
        //设置动画
        popup.setAnimationStyle(R.anim.push_bottom_in);
        //设置特性,点击框外消失
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);

        //设置点击时间监听器
        btnAlbum.setOnClickListener(new AlbumPopupClickListener(this, popup));
        btnCamera.setOnClickListener(new UploadPopupClickListener(this, popup));
        btnCancel.setOnClickListener(new PopupDismissListener(this, popup));

        //设置消失监听器
        popup.setOnDismissListener(new ImagePickerDismissListener(this));

        //显示popWindow
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window to half opacity behind the popup.
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);

        //设置为底部显示。PopupWindow上下左右任意位置。x,y表示相对于父容器的偏移量。
        popup.showAtLocation(contentView, Gravity.BOTTOM, 0, 50);
    }

    /**
     * Asks the device's crop activity for a square 300x300 crop of imageUri. return-data requests
     * the cropped image inside the result Intent rather than a file, and the result arrives with
     * cropRequestCode.
     */
    public void cropImage(Uri imageUri) {
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(imageUri, "image/*");
        // 设置裁剪
        cropIntent.putExtra("crop", "true");
        // aspectX , aspectY 是宽高的比例
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        // outputX , outputY 是裁剪图片宽高
        cropIntent.putExtra("outputX", 300);
        cropIntent.putExtra("outputY", 300);
        cropIntent.putExtra("return-data", true);
        startActivityForResult(cropIntent, cropRequestCode);
    }


    public void checkPermissions() {
        // If any one of the three permissions is missing, all three are requested together.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED
                || android.support.v4.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions();
        }
    }

    public void requestPermissions() {
        // Request code 100 comes back in onRequestPermissionsResult, which this class passes
        // straight to the superclass.
        ActivityCompat.requestPermissions(
                this,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                },
                100);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
