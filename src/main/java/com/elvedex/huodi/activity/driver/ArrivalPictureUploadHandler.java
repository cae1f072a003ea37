/*
 * Reacts to the result of an arrival-photo upload. It shows the message as a toast and, only when
 * the code is 0, adds a 200 by 200 thumbnail of the just-picked local file to the activity's
 * picture row, wired to open the full preview. The Bundle it reads, an int "code" and a string
 * "msg", has the shape UploadRunnable sends.
 */
package com.elvedex.huodi.activity.driver;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Arrival Picture Upload Handler
 */
class ArrivalPictureUploadHandler extends Handler {
    final DriverOrderDetailActivity activity;

    ArrivalPictureUploadHandler(DriverOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Bundle data = msg.getData();
        // show message
        Toast.makeText(activity.mContext, data.getString("msg"), Toast.LENGTH_SHORT).show();
        if (data.getInt("code") == 0) {

            // DeliveryConfirmClickListener later reads this text being hidden as a sign that at
            // least one photo exists.
            activity.noArrivalPicturesText.setVisibility(View.GONE);
            LinearLayout.LayoutParams pictureLayoutParams = new LinearLayout.LayoutParams(200, 200);
            pictureLayoutParams.setMargins(0,0,10,0);

            ImageView imageView = new ImageView(activity.mContext);
            // Ids count up from 1 by child count, e.g. two thumbnails already present gives id 3.
            int id = activity.arrivalPicturesLayout.getChildCount() + 1;
            imageView.setId(id);
            activity.arrivalPicturesLayout.addView(imageView, pictureLayoutParams);
            imageView.setOnClickListener(new ImagePreviewClickListener(this));

            // loading image by picasso
            Picasso.with(activity.mContext)
                    .load(new File(activity.imagePath))
                    .placeholder(R.drawable.default_image)
                    .error(R.drawable.default_image)
                    .tag(activity.mContext)
                    .into(imageView);
        }
        activity.loading.dismiss();
    }
}
