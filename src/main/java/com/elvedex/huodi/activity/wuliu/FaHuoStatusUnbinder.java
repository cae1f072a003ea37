/*
 * Releases the status screen's bindings: unbind clears the status image, verification code text
 * and both buttons once, detaching click listeners from the stored button views. A second call
 * throws IllegalStateException.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

public class FaHuoStatusUnbinder<T extends FaHuoStatusActivity> implements Unbinder {
    private T target;

    /**
     * Must be assigned before unbind runs, because clearViews calls setOnClickListener on both
     * stored views.
     */
    View firstButton;
    View secondButton;

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    protected void clearViews(T target) {
        target.imgStatus = null;
        target.txtVerificationCode = null;
        firstButton.setOnClickListener(null);
        target.button1 = null;
        secondButton.setOnClickListener(null);
        target.button2 = null;
    }

    protected FaHuoStatusUnbinder(T target) {
        this.target = target;
    }
}
