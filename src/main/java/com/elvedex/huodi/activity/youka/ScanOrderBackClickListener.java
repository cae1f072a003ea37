/*
 * Back-button handler for the scan order screen. ButterKnife's DebouncingOnClickListener drops
 * rapid repeat clicks and forwards the accepted click through doClick to the activity's
 * onViewClicked.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanOrderBackClickListener extends DebouncingOnClickListener {

    final YoukaScanOrderActivity$$ViewBinder binder;
    final YoukaScanOrderActivity activity;

    ScanOrderBackClickListener(YoukaScanOrderActivity$$ViewBinder binder, YoukaScanOrderActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked();
    }

}
