/*
 * Receives the result of an image upload as a Message on the handler's thread. It shows the
 * bundle's "msg" as a toast. On code 0 it loads the local file at imagePath into currentImage and
 * tags the layout chosen by uploadType with 1. The loading dialog is dismissed whatever the code.
 */
package com.elvedex.huodi.activity.driver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 上传图片后的回调事件
 */
class ImageUploadHandler extends Handler {
    final DriverJoinStep3Activity activity;

    ImageUploadHandler(DriverJoinStep3Activity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        Toast.makeText(this.activity.mContext, data.getString("msg"), Toast.LENGTH_SHORT).show();
        int code = data.getInt("code");
        if (code == 0) {
            Picasso.with(this.activity.mContext).load(new File(this.activity.imagePath)).placeholder(R.drawable.default_image).into(this.activity.currentImage);
            // Values 1 to 4 select the head, vehicle, license and driving layouts; any other value
            // marks no layout, though the image is still shown.
            switch (this.activity.uploadType) {
                case 1:
                    this.activity.headLayout.setTag(1);
                    break;
                case 2:
                    this.activity.vehicleImgLayout.setTag(1);
                    break;
                case 3:
                    this.activity.licenseLayout.setTag(1);
                    break;
                case 4:
                    this.activity.drivingLayout.setTag(1);
                    break;
            }
        }
        this.activity.loading.dismiss();
    }
}
