/*
 * A click finishes the add-label popup, as the cancel handler does, and sends no label_id or
 * label_name back.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class AddLabelCloseListener implements View.OnClickListener {
    final PopupAddLabelActivity activity;

    AddLabelCloseListener(PopupAddLabelActivity popupAddLabelActivity) {
        this.activity = popupAddLabelActivity;
    }

    public void onClick(View v) {
        this.activity.finish();
    }
}
