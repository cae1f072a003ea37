/*
 * Debounced click handler that forwards the clicked view to
 * YoukaAddReferrerActivity.onViewClicked; ButterKnife's base class ignores clicks that follow too
 * quickly.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaAddReferrerFirstClickListener extends DebouncingOnClickListener {

    final YoukaAddReferrerActivity$$ViewBinder binder;
    final YoukaAddReferrerActivity activity;

    YoukaAddReferrerFirstClickListener(YoukaAddReferrerActivity$$ViewBinder binder, YoukaAddReferrerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The activity receives the actual clicked view.
        activity.onViewClicked(p0);
    }
}
