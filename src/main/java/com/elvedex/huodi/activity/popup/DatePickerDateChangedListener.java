/*
 * Keeps the date picker inside an allowed window. After each change it resets the picker to today
 * if the chosen day has already started, or if it falls outside the five days after the activity's
 * stored year, month and dayOfMonth.
 */
package com.elvedex.huodi.activity.popup;

import android.widget.DatePicker;

import java.util.Calendar;

class DatePickerDateChangedListener implements DatePicker.OnDateChangedListener {
    final PopupDatePickerActivity activity;

    DatePickerDateChangedListener(PopupDatePickerActivity popupDatePickerActivity) {
        this.activity = popupDatePickerActivity;
    }

    /**
     * The window includes both ends: a stored June 1 allows June 1 through June 6, and June 7 is
     * out of range.
     */
    private boolean isDateOutOfRange(DatePicker view) {
        Calendar startCal = Calendar.getInstance();
        startCal.clear();
        startCal.set(this.activity.year, this.activity.month, this.activity.dayOfMonth);
        Calendar endCal = (Calendar) startCal.clone();
        endCal.add(Calendar.DAY_OF_MONTH, 5);
        Calendar checkCal = Calendar.getInstance();
        checkCal.clear();
        checkCal.set(view.getYear(), view.getMonth(), view.getDayOfMonth());
        return checkCal.before(startCal) || checkCal.after(endCal);
    }

    private boolean isDateInPast(DatePicker view) {
        Calendar currentCal = Calendar.getInstance();
        Calendar checkCal = Calendar.getInstance();
        checkCal.set(view.getYear(), view.getMonth(), view.getDayOfMonth(), 0, 0, 0);
        return checkCal.before(currentCal);
    }

    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        Calendar mCal = Calendar.getInstance();
        // Invalid selections snap back to today
        if (isDateInPast(view)) {
            // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. Passing this keeps the
            // listener attached after init.
            view.init(mCal.get(1), mCal.get(2), mCal.get(5), this);
        }
        if (isDateOutOfRange(view)) {
            view.init(mCal.get(1), mCal.get(2), mCal.get(5), this);
        }
    }
}
