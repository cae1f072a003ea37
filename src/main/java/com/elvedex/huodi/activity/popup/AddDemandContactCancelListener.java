/*
 * Click handler that closes the contact popup without calling setResult, so the caller receives no
 * contactName or contactPhone extras.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class AddDemandContactCancelListener implements View.OnClickListener {
    final PopupAddDemandContactActivity activity;

    AddDemandContactCancelListener(PopupAddDemandContactActivity popupAddDemandContactActivity) {
        this.activity = popupAddDemandContactActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
