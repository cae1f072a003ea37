/*
 * Debounced click handler forwarding the clicked view to YoukaApplyActivity.onViewClicked; the
 * ButterKnife base class suppresses quick repeats.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaApplySecondClickListener extends DebouncingOnClickListener {

    final YoukaApplyActivity$$ViewBinder binder;
    final YoukaApplyActivity activity;

    YoukaApplySecondClickListener(YoukaApplyActivity$$ViewBinder binder, YoukaApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The activity receives the clicked view.
        activity.onViewClicked(p0);
    }
}
