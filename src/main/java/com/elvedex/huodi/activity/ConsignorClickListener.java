/*
 * Opens the contact popup for the consignor and waits for its result under request code 10014.
 * When the consignor name does not equal the empty string, the current name and phone are passed
 * in so the popup starts prefilled.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupAddDemandContactActivity;

class ConsignorClickListener implements View.OnClickListener {
    final MainActivity activity;

    ConsignorClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        if (!activity.consignorText.getText().equals("")) {
            intent.putExtra("consignor", activity.consignorText.getText().toString());
            // The phone is sent only together with a name, so a phone typed without a name is not
            // prefilled.
            intent.putExtra("consignor_phone", activity.consignorPhoneText.getText().toString());
        }
        intent.setClass(activity.mContext, PopupAddDemandContactActivity.class);
        activity.startActivityForResult(intent, 10014);
    }
}
