/*
 * Forwards clicks from a bound view on the apply-result screen to the activity's no-argument
 * onViewClicked. The butterknife debouncing base drops a repeat click that arrives before the
 * first one has been dispatched.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 优卡申请结果
 */
class YoukaApplyResultClickListener extends DebouncingOnClickListener {

    final YoukaApplyResultActivity$$ViewBinder binder;

    final YoukaApplyResultActivity activity;

    YoukaApplyResultClickListener(YoukaApplyResultActivity$$ViewBinder binder, YoukaApplyResultActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not passed on, so every view wired to this listener runs the same
        // handler.
        activity.onViewClicked();
    }
}
