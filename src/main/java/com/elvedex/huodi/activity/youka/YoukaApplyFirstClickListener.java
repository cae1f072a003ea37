/*
 * Debounced click handler passing the clicked view to YoukaApplyActivity.onViewClicked;
 * ButterKnife's base class drops clicks that come too fast.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaApplyFirstClickListener extends DebouncingOnClickListener {

    final YoukaApplyActivity$$ViewBinder binder;
    final YoukaApplyActivity activity;

    YoukaApplyFirstClickListener(YoukaApplyActivity$$ViewBinder binder, YoukaApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // All handling is left to the activity.
        activity.onViewClicked(p0);
    }
}
