/*
 * Debounced click handler that passes the clicked view to YoukaAddReferrerActivity.onViewClicked;
 * the base class drops rapid repeat clicks.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaAddReferrerFourthClickListener extends DebouncingOnClickListener {

    final YoukaAddReferrerActivity$$ViewBinder binder;
    final YoukaAddReferrerActivity activity;

    YoukaAddReferrerFourthClickListener(YoukaAddReferrerActivity$$ViewBinder binder, YoukaAddReferrerActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        // The same activity handler serves every view carrying such a listener.
        activity.onViewClicked(p0);
    }
}
