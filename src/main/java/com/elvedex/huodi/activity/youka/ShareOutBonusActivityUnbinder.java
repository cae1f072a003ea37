/*
 * Clears the view fields bound on a YoukaShareOutBonusActivity so the activity no longer holds
 * them after unbinding. unbind works once: it releases the views and drops the target, and a
 * second call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class ShareOutBonusActivityUnbinder<T extends YoukaShareOutBonusActivity> implements Unbinder {

    private T target;

    protected ShareOutBonusActivityUnbinder(T target) {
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
        target.tvNullData = null;
        target.tvTotalAmount = null;
        target.tvActualAmount = null;
        target.pullToRefreshListView = null;
    }
}
