/*
 * Click handler that finishes the age popup without setting a result, so no label extras reach the
 * caller.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class AgeSelectCancelListener implements View.OnClickListener {
    final PopupAgeSelectActivity activity;

    AgeSelectCancelListener(PopupAgeSelectActivity popupAgeSelectActivity) {
        this.activity = popupAgeSelectActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
