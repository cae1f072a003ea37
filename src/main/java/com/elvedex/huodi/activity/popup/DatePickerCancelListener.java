/*
 * Click handler that finishes the date-picker popup without setting a result, so no date or time
 * returns.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class DatePickerCancelListener implements View.OnClickListener {
    final PopupDatePickerActivity activity;

    DatePickerCancelListener(PopupDatePickerActivity popupDatePickerActivity) {
        this.activity = popupDatePickerActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
