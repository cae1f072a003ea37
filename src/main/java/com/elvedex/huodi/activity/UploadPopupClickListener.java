/*
 * Click handler for a popup option. It passes the base upload activity's cameraRequestCode to that
 * activity's launchCamera, then dismisses the popup window.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup option that opens the camera.
 */
class UploadPopupClickListener
    implements android.view.View.OnClickListener
{
    final BaseUploadActivity activity;
    final PopupWindow popupWindow;
    UploadPopupClickListener(BaseUploadActivity baseuploadactivity, PopupWindow popupwindow)
    {
        activity = baseuploadactivity;
        popupWindow = popupwindow;
    }

    @Override
    public void onClick(View view)
    {
        activity.launchCamera(activity.cameraRequestCode);
        popupWindow.dismiss();
    }
}
