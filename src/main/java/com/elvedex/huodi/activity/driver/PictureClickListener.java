/*
 * Opens PopupViewImagesActivity with isArray set to "1" and the whole picturePaths list, whichever
 * thumbnail was tapped. The list is read at tap time, so it holds the URLs OrderDetailCallback
 * added for non-blank entries.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupViewImagesActivity;

/**
 * 货物到达时照片 点击事件
 */
class PictureClickListener implements View.OnClickListener {

    final OrderDetailCallback callback;

    PictureClickListener(OrderDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("isArray", "1");
        intent.putStringArrayListExtra("imgUrl", this.callback.activity.picturePaths);
        intent.setClass(this.callback.activity.mContext, PopupViewImagesActivity.class);
        this.callback.activity.startActivity(intent);
    }
}
