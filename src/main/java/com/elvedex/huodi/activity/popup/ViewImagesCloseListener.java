/*
 * Finishes the image-viewer popup on click, as the cancel and dismiss handlers do, and sets no
 * result for the caller.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class ViewImagesCloseListener implements View.OnClickListener {
    final PopupViewImagesActivity activity;

    ViewImagesCloseListener(PopupViewImagesActivity popupViewImagesActivity) {
        this.activity = popupViewImagesActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
