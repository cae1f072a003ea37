/*
 * Debounced ButterKnife click listener that forwards the clicked view to the recharge activity's
 * onViewClicked, which can tell the buttons apart by the view it receives.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeBinderClickListener extends DebouncingOnClickListener {
    final YoukaWalletRechargeActivity$$ViewBinder binder;
    final YoukaWalletRechargeActivity activity;

    RechargeBinderClickListener(YoukaWalletRechargeActivity$$ViewBinder binder, YoukaWalletRechargeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
