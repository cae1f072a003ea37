/*
 * Clears the zxView and toolbar fields bound on a YoukaScanActivity. unbind clears them once and
 * drops the target, and any later call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class YoukaScanActivityUnbinder<T extends YoukaScanActivity> implements Unbinder {
    private T target;

    protected YoukaScanActivityUnbinder(T target) {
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
        target.zxView = null;
        target.toolbar = null;
    }
}
