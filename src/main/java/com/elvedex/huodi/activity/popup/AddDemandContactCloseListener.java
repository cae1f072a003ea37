/*
 * Closes the add-demand-contact popup when the view is clicked, by finishing the activity passed
 * in at construction, with no result set.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class AddDemandContactCloseListener implements View.OnClickListener {

    final PopupAddDemandContactActivity activity;

    AddDemandContactCloseListener(PopupAddDemandContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
