/*
 * Releases the view references bound into YoukaMyConsumptionActivity: unbind nulls toolbar,
 * tvNullData and pullToRefreshListView through unbindViews, then drops the target, so a second
 * unbind throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class MyConsumptionUnbinder<T extends YoukaMyConsumptionActivity> implements Unbinder {
    private T target;

    protected MyConsumptionUnbinder(T target) {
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
