/*
 * ButterKnife Unbinder for the wallet recharge screen. It removes the click listeners from the two
 * stored button views and nulls the activity's bound fields. unbind runs once; a second call
 * throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class RechargeActivityUnbinder<T extends YoukaWalletRechargeActivity> implements Unbinder {
    /**
     * This field and viewBtnNextStep must be assigned before unbind, because clearBindings calls
     * setOnClickListener on both.
     */
    View viewTvBtnHuodiRecharge;

    View viewBtnNextStep;

    private T target;

    protected RechargeActivityUnbinder(T target) {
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
        target.tvHuodiWalletBalance = null;
        viewTvBtnHuodiRecharge.setOnClickListener(null);
        target.tvBtnHuodiRecharge = null;
        target.editText3 = null;
        viewBtnNextStep.setOnClickListener(null);
        target.btnNextStep = null;
    }
}
