/*
 * Releases the car station activity's bound views. The first unbind nulls the toolbar, address and
 * confirm-button fields and clears the button's click listener, then drops the target so a second
 * call throws.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaCarStationUnbinder<T extends YoukaCarStationActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected YoukaCarStationUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbindViews(target);

        this.target = null;
    }

    protected void unbindViews(T target) {
        target.toolbar = null;
        target.tvNowAddress = null;
        // buttonView must be set before unbind, because its listener is cleared without a null
        // check.
        buttonView.setOnClickListener(null);
        target.btnSelectMapOk = null;
    }
}
