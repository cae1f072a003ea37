/*
 * Debounced ButterKnife click listener for another recharge-screen button. It passes the clicked
 * view to onViewClicked, the same entry point that RechargeBinderClickListener uses.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RechargeSecondClickListener extends DebouncingOnClickListener {
    final YoukaWalletRechargeActivity$$ViewBinder binder;
    final YoukaWalletRechargeActivity activity;

    RechargeSecondClickListener(YoukaWalletRechargeActivity$$ViewBinder binder, YoukaWalletRechargeActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
