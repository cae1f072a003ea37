/*
 * Applies the outcome of the step-two photo upload to DriverJoinStep2Activity. It always toasts
 * the received message, and only on code 0 loads the local image into photoView and tags
 * uploadLayout as uploaded.
 */
package com.elvedex.huodi.activity.driver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.squareup.picasso.Picasso;

import java.io.File;

class DriverJoinStep2Handler extends Handler
{
    final DriverJoinStep2Activity activity;
    DriverJoinStep2Handler(DriverJoinStep2Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        Bundle b = msg.getData();
        Toast.makeText(activity.mContext, b.getString("msg"), Toast.LENGTH_SHORT).show();
        // Code 0 is the only success value. The upload task sends -1 when it got no usable reply,
        // so a -1 shows only the toast.
        if(b.getInt("code") == 0)
        {
            //设置图片
            Picasso.with(activity.mContext).load(new File(activity.imagePath)).placeholder(R.drawable.default_image).into(activity.photoView);
            //设置标记已经上传
            activity.uploadLayout.setTag(1);
        }

        activity.loading.dismiss();
    }
}
