/*
 * Releases the view references bound on the recharge list activity. unbind clears toolbar,
 * tvNullData, listView and pullToRefreshScrollView, then drops the target, so a second call throws
 * IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class RechargeListUnbinder<T extends YoukaRechargeListActivity> implements Unbinder {
    private T target;

    protected RechargeListUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        clearViews(this.target);
        this.target = null;
    }

    protected void clearViews(T target) {
        target.toolbar = null;
        target.tvNullData = null;
        target.listView = null;
        target.pullToRefreshScrollView = null;
    }
}
