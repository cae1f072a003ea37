/*
 * A click closes the age popup, as the cancel handler does, and returns no label_id or label_name.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class AgeSelectCloseListener implements View.OnClickListener {
    final PopupAgeSelectActivity activity;

    AgeSelectCloseListener(PopupAgeSelectActivity popupAgeSelectActivity) {
        this.activity = popupAgeSelectActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
