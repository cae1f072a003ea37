/*
 * Debounced click handler forwarding the clicked view to YoukaAddReferrerActivity.onViewClicked;
 * ButterKnife's base class ignores clicks arriving too soon after another.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaAddReferrerSecondClickListener extends DebouncingOnClickListener {

    final YoukaAddReferrerActivity$$ViewBinder binder;
    final YoukaAddReferrerActivity activity;

    YoukaAddReferrerSecondClickListener(YoukaAddReferrerActivity$$ViewBinder binder, YoukaAddReferrerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The clicked view is passed on unchanged.
        activity.onViewClicked(p0);
    }
}
