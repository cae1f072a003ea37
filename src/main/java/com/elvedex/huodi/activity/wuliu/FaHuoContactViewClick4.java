/*
 * Debounced Butter Knife listener that sends each accepted click and the clicked view to
 * FaHuoContactActivity.onViewClicked.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaHuoContactViewClick4 extends DebouncingOnClickListener {
    /**
     * binder is stored but not read by this class.
     */
    final FaHuoContactActivity$$ViewBinder binder;
    final FaHuoContactActivity activity;

    FaHuoContactViewClick4(FaHuoContactActivity$$ViewBinder binder, FaHuoContactActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
