/*
 * Click handler built on ButterKnife's debouncing listener, which drops rapid repeated clicks.
 * doClick hands the clicked view to the status activity's onViewClicked, so that method receives
 * the button that fired.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaHuoStatusFirstClickAction extends DebouncingOnClickListener {
    final FaHuoStatusActivity$$ViewBinder binder;
    final FaHuoStatusActivity activity;

    @Override
    public void doClick(View v) {
        activity.onViewClicked(v);
    }

    FaHuoStatusFirstClickAction(FaHuoStatusActivity$$ViewBinder binder, FaHuoStatusActivity activity) {
        this.binder=binder;
        this.activity=activity;
    }
}
