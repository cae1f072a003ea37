/*
 * Click handler attached to the ad image once an ad has loaded; it keeps the ad callback that
 * created it.
 */
package com.elvedex.huodi.activity;

import android.view.View;

class AdClickListener implements View.OnClickListener {

    final AdLoadCallback adCallback;

    AdClickListener(AdLoadCallback adCallback) {
        this.adCallback = adCallback;
    }

    @Override
    public void onClick(View v) {
    }
}
