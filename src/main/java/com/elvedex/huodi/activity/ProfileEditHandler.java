/*
 * Receives bundles with "code" and "msg" keys, the shape ProfileUploadRunnable sends, and shows
 * msg as a toast. When code is 0, it reloads the portrait from photoPath, sampled for a 60 by 60
 * size. The loading dialog is dismissed in either case.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvedex.huodi.utils.BitmapUtil;

class ProfileEditHandler extends Handler {
    final ProfileEditActivity activity;

    ProfileEditHandler(ProfileEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle bundle = msg.getData();

        int codeval = bundle.getInt("code");
        Toast.makeText(activity.mContext, bundle.getString("msg"), Toast.LENGTH_SHORT).show();
        if (codeval == 0) {
            activity.portraitView.setImageBitmap(BitmapUtil.decodeSampledBitmapFromSd(activity.photoPath, 60, 60));
        }

        activity.loading.dismiss();
    }
}
