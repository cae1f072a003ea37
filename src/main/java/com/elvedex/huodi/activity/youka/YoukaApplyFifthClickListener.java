/*
 * Debounced click handler that forwards the clicked view to YoukaApplyActivity.onViewClicked; the
 * base class ignores quick repeat clicks.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaApplyFifthClickListener extends DebouncingOnClickListener {

    final YoukaApplyActivity$$ViewBinder binder;
    final YoukaApplyActivity activity;

    YoukaApplyFifthClickListener(YoukaApplyActivity$$ViewBinder binder, YoukaApplyActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The activity receives the clicked view itself.
        activity.onViewClicked(p0);
    }
}
