/*
 * ButterKnife Unbinder that nulls the discount-list activity's four bound views. unbind works
 * once: target is cleared after the first call, so a second call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class HandleDiscountListUnbinder<T extends HandleDiscountListActivity> implements Unbinder {
    private T target;

    protected HandleDiscountListUnbinder(T target) {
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
        target.tvNullData = null;
        target.listView = null;
        target.pullToRefreshScrollView = null;
    }
}
