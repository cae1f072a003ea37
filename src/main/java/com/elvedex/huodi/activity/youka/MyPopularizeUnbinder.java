/*
 * Clears the views bound into YoukaMyPopularizeActivity (toolbar, tvNullData,
 * pullToRefreshListView) once. target is nulled after unbindViews, so calling unbind again throws
 * IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class MyPopularizeUnbinder<T extends YoukaMyPopularizeActivity> implements Unbinder {
    private T target;

    protected MyPopularizeUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbindViews(this.target);
            this.target = null;
        }
    }

    protected void unbindViews(T activity) {
        activity.toolbar = null;
        activity.tvNullData = null;
        activity.pullToRefreshListView = null;
    }
}
