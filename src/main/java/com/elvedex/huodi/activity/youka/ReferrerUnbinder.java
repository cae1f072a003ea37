/*
 * Releases the referrer activity's toolbar, pullToRefreshListView and tvNullData on the first
 * unbind and forgets the target. A second unbind throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class ReferrerUnbinder<T extends YoukaReferrerActivity> implements Unbinder {
    private T target;

    protected ReferrerUnbinder(T target) {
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
        target.pullToRefreshListView = null;
        target.tvNullData = null;
    }
}
