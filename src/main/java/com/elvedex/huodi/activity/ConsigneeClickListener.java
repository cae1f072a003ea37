/*
 * Opens the contact popup for the consignee and waits for its result under request code 10016.
 * When the consignee name does not equal the empty string, the current name and phone are passed
 * in so the popup starts prefilled.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupAddDemandContactActivity;

class ConsigneeClickListener implements View.OnClickListener {
    final MainActivity activity;

    ConsigneeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (!activity.consigneeText.getText().equals("")) {
            intent.putExtra("consignee", activity.consigneeText.getText().toString());
            // The phone is sent only together with a name, so a phone typed without a name is not
            // prefilled.
            intent.putExtra("consignee_phone", activity.consigneePhoneText.getText().toString());
        }
        intent.setClass(activity.mContext, PopupAddDemandContactActivity.class);
        activity.startActivityForResult(intent, 10016);
    }
}
