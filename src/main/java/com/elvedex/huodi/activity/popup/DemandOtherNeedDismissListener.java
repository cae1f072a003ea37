/*
 * Dismisses the other-services popup when clicked, finishing the activity and setting no result in
 * this listener.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class DemandOtherNeedDismissListener implements View.OnClickListener {
    final PopupDemandOtherNeedActivity activity;

    DemandOtherNeedDismissListener(PopupDemandOtherNeedActivity popupDemandOtherNeedActivity) {
        activity = popupDemandOtherNeedActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
