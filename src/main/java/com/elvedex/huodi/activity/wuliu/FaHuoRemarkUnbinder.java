/*
 * Releases the remark screen's bindings by nulling the remark input and character counter, once; a
 * second unbind call throws IllegalStateException because target is already null.
 */
package com.elvedex.huodi.activity.wuliu;

import butterknife.Unbinder;

public class FaHuoRemarkUnbinder<T extends FaHuoRemarkActivity> implements Unbinder {
    private T target;

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    protected void clearViews(T target) {
        target.etDemandRemark = null;
        target.tvInputNum = null;
    }

    protected FaHuoRemarkUnbinder(T target) {
        this.target = target;
    }
}
