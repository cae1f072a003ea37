/*
 * Handles a click on the main screen by opening the date picker popup for a result, marking the
 * launch with a fromActivity extra of PostDemand.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupDatePickerActivity;

class DatePickerClickListener implements View.OnClickListener {
    final MainActivity activity;

    DatePickerClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("fromActivity", "PostDemand");
        intent.setClass(activity.mContext, PopupDatePickerActivity.class);
        // The picker's reply returns to MainActivity's onActivityResult with request code 10020.
        activity.startActivityForResult(intent, 10020);
    }
}
