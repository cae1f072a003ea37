/*
 * Back-button handler for the wallet screen. ButterKnife's DebouncingOnClickListener drops rapid
 * repeat clicks and forwards the accepted click through doClick to the activity's onViewClicked.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WalletBackClickListener extends DebouncingOnClickListener {

    final YoukaWalletActivity$$ViewBinder binder;
    final YoukaWalletActivity activity;

    WalletBackClickListener(YoukaWalletActivity$$ViewBinder binder, YoukaWalletActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p) {
        activity.onViewClicked();
    }

}
