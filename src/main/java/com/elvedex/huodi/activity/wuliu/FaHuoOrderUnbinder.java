/*
 * Clears the empty-data label and the pull-to-refresh list on a FaHuoOrderActivity when unbound;
 * unbind also drops target, so a second call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.wuliu;

import butterknife.Unbinder;

public class FaHuoOrderUnbinder<T extends FaHuoOrderActivity> implements Unbinder {
    private T target;

    protected FaHuoOrderUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            unbindFields(target);
            target = null;
        }
    }

    protected void unbindFields(T target) {
        target.tvNullData = null;
        target.pullToRefreshListView = null;
    }
}
