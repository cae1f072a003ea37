/*
 * Opens PopupViewImagesActivity with every URL collected in the detail activity's pictureUrls,
 * flagged by isArray "1". The tapped view is never read, so the same full list is sent whichever
 * thumbnail was clicked.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupViewImagesActivity;

class ImageClickListener implements View.OnClickListener {
    final MyOrderDetailCallback parent;

    ImageClickListener(MyOrderDetailCallback paramMyOrderDetailCallback) {
        this.parent = paramMyOrderDetailCallback;
    }

    @Override
    public void onClick(View paramView) {
        Intent localIntent = new Intent();
        localIntent.putExtra("isArray", "1");
        localIntent.putStringArrayListExtra("imgUrl", this.parent.activity.pictureUrls);
        localIntent.setClass(this.parent.activity.mContext, PopupViewImagesActivity.class);
        this.parent.activity.startActivity(localIntent);
    }
}
