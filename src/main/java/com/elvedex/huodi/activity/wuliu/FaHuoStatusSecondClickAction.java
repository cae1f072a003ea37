/*
 * Second debounced click handler for the status screen; like the first, it forwards the tapped
 * view to onViewClicked, and ButterKnife's base class ignores quick repeat taps.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaHuoStatusSecondClickAction extends DebouncingOnClickListener {
    final FaHuoStatusActivity$$ViewBinder binder;
    final FaHuoStatusActivity activity;

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }

    FaHuoStatusSecondClickAction(FaHuoStatusActivity$$ViewBinder binder, FaHuoStatusActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }
}
