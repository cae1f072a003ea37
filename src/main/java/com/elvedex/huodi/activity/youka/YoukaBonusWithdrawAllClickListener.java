/*
 * Routes debounced clicks on a withdrawal-screen view to the activity's onViewClicked, passing the
 * clicked view along with the click.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaBonusWithdrawAllClickListener extends DebouncingOnClickListener {
    final YoukaBonusWithdrawActivity$$ViewBinder binder;
    final YoukaBonusWithdrawActivity activity;
    YoukaBonusWithdrawAllClickListener(YoukaBonusWithdrawActivity$$ViewBinder binder, YoukaBonusWithdrawActivity activity) {
        this.binder = binder;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        // The activity receives the view itself, so one handler serves several bound controls.
        activity.onViewClicked(view);
    }
}
