/*
 * A click closes the date-picker popup, as the cancel handler does, and returns no chosen date or
 * time.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class DatePickerCloseListener implements View.OnClickListener {
    final PopupDatePickerActivity activity;


    DatePickerCloseListener(PopupDatePickerActivity popupDatePickerActivity) {
        this.activity = popupDatePickerActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
