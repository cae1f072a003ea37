/*
 * Copies every time-picker change into the activity's hourOfDay and minute fields, so the activity
 * reads the latest chosen time from them.
 */
package com.elvedex.huodi.activity.popup;

import android.widget.TimePicker;

class DatePickerTimeChangedListener implements TimePicker.OnTimeChangedListener {
    final PopupDatePickerActivity activity;

    DatePickerTimeChangedListener(PopupDatePickerActivity popupDatePickerActivity) {
        this.activity = popupDatePickerActivity;
    }

    public void onTimeChanged(TimePicker timePicker, int hours, int minutes) {
        this.activity.hourOfDay = hours;
        this.activity.minute = minutes;
    }
}
