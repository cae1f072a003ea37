/*
 * Releases the view references that a binder set on a FaHuoGoodsInfoActivity: the four radio
 * buttons, the radio group, the three goods inputs and the button.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

public class FaHuoGoodsInfoUnbinder<T extends FaHuoGoodsInfoActivity> implements Unbinder {
    private T target;
    /**
     * Must be assigned before unbind, because unbindFields clears this view's click listener.
     */
    View rootView;

    protected FaHuoGoodsInfoUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            unbindFields(target);
            // Nulling target makes a second unbind throw instead of clearing the fields again.
            target = null;
        }
    }

    protected void unbindFields(T target) {
        target.radioButton1 = null;
        target.radioButton2 = null;
        target.radioButton3 = null;
        target.radioButton4 = null;
        target.radioGroup = null;
        target.etGoodsNum = null;
        target.etGoodsWeight = null;
        target.etGoodsVolume = null;
        rootView.setOnClickListener(null);
        target.button = null;
    }
}
