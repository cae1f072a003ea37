/*
 * Dismisses the PopupWindow passed to its constructor when the view it is set on is clicked; the
 * click does nothing else.
 */
package com.elvedex.huodi.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {
    final BaseUploadActivity uploadActivity;
    final PopupWindow popupWindow;

    PopupDismissListener(BaseUploadActivity paramBaseUploadActivity, PopupWindow paramPopupWindow) {
        this.uploadActivity = paramBaseUploadActivity;
        this.popupWindow = paramPopupWindow;
    }

    @Override
    public void onClick(View paramView) {
        this.popupWindow.dismiss();
    }
}
