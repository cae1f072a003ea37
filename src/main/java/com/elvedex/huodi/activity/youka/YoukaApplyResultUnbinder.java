/*
 * Releases the view references bound onto a YoukaApplyResultActivity. The first unbind nulls each
 * view field and clears the button's click listener, then drops the target so that a second call
 * throws.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

/**
 * 优卡申请结果
 */
public class YoukaApplyResultUnbinder<T extends YoukaApplyResultActivity> implements Unbinder {
    private T target;

    View buttonView;

    protected YoukaApplyResultUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        unbindViews(target);

        // Clearing the target last is what makes unbind a one-time call.
        this.target = null;
    }

    protected void unbindViews(T target) {
        target.toolbar = null;
        target.layoutNotice = null;
        target.layoutImgDemo = null;
        // buttonView must be assigned before unbind runs, because its listener is cleared without
        // a null check.
        buttonView.setOnClickListener(null);
        target.button = null;
        target.layoutAgreement = null;
    }
}
