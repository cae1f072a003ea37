/*
 * Closes the other-services popup on click by finishing the activity, without setting any result
 * here.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class DemandOtherNeedCloseListener implements View.OnClickListener {
    final PopupDemandOtherNeedActivity activity;

    DemandOtherNeedCloseListener(PopupDemandOtherNeedActivity popupDemandOtherNeedActivity) {
        activity = popupDemandOtherNeedActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
