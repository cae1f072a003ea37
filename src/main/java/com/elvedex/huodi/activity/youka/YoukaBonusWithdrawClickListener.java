/*
 * Passes debounced clicks from a bound withdrawal-screen control to the activity's view-aware
 * onViewClicked.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaBonusWithdrawClickListener extends DebouncingOnClickListener {
    final YoukaBonusWithdrawActivity$$ViewBinder binder;
    final YoukaBonusWithdrawActivity activity;
    YoukaBonusWithdrawClickListener(YoukaBonusWithdrawActivity$$ViewBinder binder, YoukaBonusWithdrawActivity activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // The view is forwarded so the activity's single handler can act on whichever control was
        // pressed.
        activity.onViewClicked(view);
    }
}
