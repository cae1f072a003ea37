/*
 * Click listener for a popup option. It opens the system picker over external-storage images, tags
 * the request with the activity's albumRequestCode, then closes the popup.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup option that opens the album to pick a picture.
 */
class AlbumPopupClickListener implements View.OnClickListener {
    final BaseUploadActivity activity;
    final PopupWindow popupWindow;

    AlbumPopupClickListener(BaseUploadActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The request code is taken from the activity, so the pick result reaches that activity's
        // onActivityResult under the code it chose.
        activity.startActivityForResult(intent, activity.albumRequestCode);
        popupWindow.dismiss();
    }
}
