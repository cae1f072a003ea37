/*
 * Finishes the image-viewer popup on click, as the cancel and close handlers do, and sets no
 * result for the caller.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class ViewImagesDismissListener implements View.OnClickListener {
    final PopupViewImagesActivity activity;

    ViewImagesDismissListener(PopupViewImagesActivity popupViewImagesActivity) {
        this.activity = popupViewImagesActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
