/*
 * Confirms the date picker popup: on click it builds a date-time string from the activity's picker
 * and stored hour and minute, returns it with its timestamp, then closes.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.utils.StringUtils;

class DatePickerConfirmListener implements View.OnClickListener {
    final PopupDatePickerActivity activity;

    DatePickerConfirmListener(PopupDatePickerActivity popupDatePickerActivity) {
        activity = popupDatePickerActivity;
    }

    @Override
    public void onClick(View v) {
        String checkLabelName = activity.labelNameView.getText().toString();

        // DatePicker months start at 0, hence the +1. Parts are not zero-padded, so minute 5
        // appears as ":5".
        String checkDateName = activity.datePicker.getYear() + "-" + (activity.datePicker.getMonth() + 1) + "-" + activity.datePicker.getDayOfMonth() + " " + activity.hourOfDay + ":" + activity.minute;

        Intent i = new Intent();
        // The timestamp goes back as checkLabelId and the readable text as checkLabelName. Result
        // code 10015 identifies this popup to the caller.
        i.putExtra("checkLabelId", StringUtils.getTimeStamp(checkDateName, "yyyy-MM-dd HH:mm"));
        i.putExtra("checkLabelName", checkDateName);
        activity.setResult(10015, i);
        activity.finish();
    }
}
