/*
 * Opens the image popup for any arrival thumbnail, always passing the whole list of uploaded
 * picture URLs rather than only the tapped image.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupViewImagesActivity;

/**
 * Image Preview Click Listener
 *
 */
class ImagePreviewClickListener implements View.OnClickListener {
    final ArrivalPictureUploadHandler handler;

    ImagePreviewClickListener(ArrivalPictureUploadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View v) {
        Intent imagesIntent = new Intent();
        // The flag is passed as the string "1", not a boolean, alongside the list under "imgUrl".
        imagesIntent.putExtra("isArray","1");
        imagesIntent.putStringArrayListExtra("imgUrl",handler.activity.picturePaths);
        imagesIntent.setClass(handler.activity.mContext, PopupViewImagesActivity.class);
        handler.activity.startActivity(imagesIntent);
    }
}
