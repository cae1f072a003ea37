/*
 * Click handler for UploadActivity's photo source popup, which it closes first. The camera button
 * starts a capture with request code 161 that writes to a new file under storageDir, while the
 * gallery button opens an image picker with request code 160. Without mounted external storage,
 * the camera branch only shows a toast.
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

/**
* 拍照的路径来源的点击事件
*/
class PhotoSourceListener implements View.OnClickListener {
final UploadActivity activity;

PhotoSourceListener(UploadActivity activity) {
  this.activity = activity;
}

public void onClick(View v) {
  activity.picPopup.dismiss();
  switch (v.getId()) {
    case R.id.btn_take_photo: // 拍照
      if (Environment.getExternalStorageState().equals(
          Environment.MEDIA_MOUNTED)) {
        Intent intent = new Intent(
            "android.media.action.IMAGE_CAPTURE");
        // 照片将会存储到指定位置
        String path = activity.storageDir;
        File parentFile = new File(path);
        // Creates storageDir when it is absent so the output file has a parent directory.
        if (!parentFile.exists()) {
          parentFile.mkdirs();
        }

        // This is plain concatenation, so storageDir must end with a separator. The path is kept
        // in currentPath so the file can be found after the camera returns, with a name like
        // Shipper_<millis>.jpg.
        activity.currentPath = activity.storageDir + "Shipper_"
            + System.currentTimeMillis() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
          activity.currentPath)));
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 设置为高质量
        intent.putExtra("capturePath", activity.currentPath);
        activity.startActivityForResult(intent, 161);
      } else {
        Toast.makeText(activity.getApplicationContext(),
            "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
      }
      break;
    case R.id.btn_pick_photo: // 从图库选取照片
      Intent intent = new Intent();
      intent.setType("image/*");
      intent.setAction(Intent.ACTION_GET_CONTENT);
      activity.startActivityForResult(intent, 160);
      break;
    default:
      break;
  }
}
}
