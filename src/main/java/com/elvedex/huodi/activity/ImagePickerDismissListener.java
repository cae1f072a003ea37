/*
 * Restores full window opacity when a popup window of an upload screen is dismissed.
 */
package com.elvedex.huodi.activity;

import android.view.WindowManager;
import android.widget.PopupWindow;

class ImagePickerDismissListener implements PopupWindow.OnDismissListener {
    final BaseUploadActivity activity;

    ImagePickerDismissListener(BaseUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        // popupWindow隐藏时恢复屏幕正常透明度
        WindowManager.LayoutParams lp1 = activity.getWindow().getAttributes();
        // 1f is fully opaque, so any dimming applied to the window is undone.
        lp1.alpha = 1f;
        // The changed alpha takes effect only once the attributes are set back on the window.
        activity.getWindow().setAttributes(lp1);
    }
}
