/*
 * Click handler that closes the add-label popup without setting a result, so no label extras reach
 * the caller.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class AddLabelCancelListener implements View.OnClickListener {
    final PopupAddLabelActivity activity;

    AddLabelCancelListener(PopupAddLabelActivity popupAddLabelActivity) {
        this.activity = popupAddLabelActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
