/*
 * Clears FaHuoCommonContactActivity's two bound view fields; unbind works once and throws
 * IllegalStateException when called again.
 */
package com.elvedex.huodi.activity.wuliu;

import butterknife.Unbinder;

public class FaHuoCommonContactUnbinder<T extends FaHuoCommonContactActivity> implements Unbinder {
    private T target;

    protected FaHuoCommonContactUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbindViews(this.target);
            this.target = null;
        }
    }

    /**
     * No click listeners were stored for this screen, so only the fields are nulled.
     */
    protected void unbindViews(T activity) {
        activity.tvNullData = null;
        activity.pullToRefreshListView = null;
    }
}
