package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup option that passes the activity's current path back as the selected one.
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
        // Report the path first, then close the popup.
        activity.onPathSelected(activity.currentPath);
        popupWindow.dismiss();
    }
}
