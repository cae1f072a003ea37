/*
 * Releases the scan screen's bindings by nulling the toolbar and scanner view once; a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.elvedex.huodi.activity.wuliu;

import butterknife.Unbinder;

public class PayScanUnbinder<T extends PayScanActivity> implements Unbinder {
    private T target;

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    protected void clearViews(T target) {
        target.toolbar = null;
        target.zxView = null;
    }

    protected PayScanUnbinder(T target) {
        this.target = target;
    }
}
