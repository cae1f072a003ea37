/*
 * ButterKnife Unbinder that nulls the recharge result screen's toolbar and header layout. unbind
 * works once and throws IllegalStateException when called again.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class RechargeResultActivityUnbinder<T extends YoukaWalletRechargeResultActivity> implements Unbinder {
    private T target;

    protected RechargeResultActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearBindings(target);
        target = null;
    }

    protected void clearBindings(T target) {
        target.toolbar = null;
        target.layoutHeader = null;
    }
}
