/*
 * Finishes the image-viewer popup on click and returns no result; the close and dismiss handlers
 * behave the same way.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class ViewImagesCancelListener implements View.OnClickListener {
    final PopupViewImagesActivity activity;

    ViewImagesCancelListener(PopupViewImagesActivity popupViewImagesActivity) {
        this.activity = popupViewImagesActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
