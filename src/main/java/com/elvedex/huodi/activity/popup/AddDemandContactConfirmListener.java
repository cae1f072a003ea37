/*
 * Returns the typed contact to the caller. On click it copies the current text of the name and
 * phone fields into the contactName and contactPhone extras, sets result code 10020 and finishes
 * the popup.
 */
package com.elvedex.huodi.activity.popup;

import android.content.Intent;
import android.view.View;

class AddDemandContactConfirmListener implements View.OnClickListener {
    final PopupAddDemandContactActivity activity;

    AddDemandContactConfirmListener(PopupAddDemandContactActivity popupAddDemandContactActivity) {
        this.activity = popupAddDemandContactActivity;
    }

    public void onClick(View v) {
        Intent intent = new Intent();
        // Empty fields are not rejected; an empty string is passed through as the extra's value.
        intent.putExtra("contactName", this.activity.nameEdit.getText().toString());
        intent.putExtra("contactPhone", this.activity.phoneEdit.getText().toString());
        this.activity.setResult(10020, intent);
        this.activity.finish();
    }
}
