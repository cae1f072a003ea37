/*
 * Handles the two buttons of the certificate photo popup, always dismissing the popup first. The
 * camera button starts the system camera writing to a new timestamped JPEG under the activity's
 * storageDir, with request code 161. The gallery button opens a picker for any image, with request
 * code 160. The capture path is kept in currentImagePath so the activity can find the file when
 * the camera returns.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;

import java.io.File;

class CertPhotoPickClickListener implements View.OnClickListener {
    CertShipperActivity activity;

    CertPhotoPickClickListener(CertShipperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the switch so the popup closes for any button, including unknown ids.
        activity.picPopupWindow.dismiss();

        Intent intent;
        switch (v.getId()) {
            case R.id.btn_take_photo: // 拍照
                // The camera path needs mounted external storage; otherwise only a toast is shown
                // and no activity starts.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//"android.media.action.IMAGE_CAPTURE"
                    // 判断存储卡是否可以用，可用进行存储
                    String storagePath = activity.storageDir;

                    File storageFolder = new File(storagePath);

                    // mkdirs also creates missing parent folders, and its return value is not
                    // checked here.
                    if (!storageFolder.exists()) {
                        storageFolder.mkdirs();
                    }

                    // 把文件地址转换成Uri格式
                    activity.currentImagePath = activity.storageDir + "Shipper_" + System.currentTimeMillis() + ".jpg";
                    // The file URI goes to the camera as EXTRA_OUTPUT, so the full photo is
                    // written to currentImagePath.
                    Uri uri = Uri.fromFile(new File(activity.currentImagePath));
                    // 设置系统相机拍摄照片完成后图片文件的存放地址
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);        //0最低画质, 1最高画质
                    // capturePath is a custom extra and not part of the standard capture contract.
                    intent.putExtra("capturePath", activity.currentImagePath);  //传入路径
                    activity.startActivityForResult(intent, 161);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btn_pick_photo: // 相册选择图片
                intent = new Intent();
                intent.setType("image/*");//"image/*"选择图像
                intent.setAction(Intent.ACTION_GET_CONTENT);//"android.intent.action.GET_CONTENT"
                // Request code 160 separates gallery results from camera results, which use 161.
                activity.startActivityForResult(intent, 160);
                break;
            default:
                break;
        }
    }
}
