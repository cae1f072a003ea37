/*
 * Closes the payment popup from its close control, ending the activity with no request, the same
 * as the cancel listener.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener {
    final PopupPayWuLiuOrderActivity activity;

    PopupCloseClickListener(PopupPayWuLiuOrderActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
