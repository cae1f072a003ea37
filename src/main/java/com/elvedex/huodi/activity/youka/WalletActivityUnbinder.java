/*
 * Clears the view fields bound on a YoukaWalletActivity and removes the click listener from the
 * stored pay button view. unbind works once and then throws IllegalStateException; payButton has
 * to be assigned before unbind runs.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class WalletActivityUnbinder<T extends YoukaWalletActivity> implements Unbinder {

    View payButton;
    private T target;

    protected WalletActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.releaseViews(this.target);
            this.target = null;
        }
    }

    protected void releaseViews(T target) {
        target.toolbar = null;
        target.tvWalletBalance = null;
        // The listener is cleared through the view kept in this object, not through the target's
        // btnRecharge field.
        this.payButton.setOnClickListener(null);
        target.btnRecharge = null;
        target.tvYoukaPrice = null;
        target.listView = null;
        target.pullToRefreshScrollView = null;
    }
}
