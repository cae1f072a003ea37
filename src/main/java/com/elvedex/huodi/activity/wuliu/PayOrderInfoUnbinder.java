/*
 * Unbinder for the payment summary screen. It nulls the bound views, including the pay button and
 * fee fields, once; calling unbind again throws IllegalStateException.
 */
package com.elvedex.huodi.activity.wuliu;

import butterknife.Unbinder;

public class PayOrderInfoUnbinder<T extends PayOrderInfoActivity> implements Unbinder {
    private T target;

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    /**
     * Lists each view that PayOrderInfoCallback writes, so a newly bound view on the activity
     * needs a matching line here.
     */
    protected void clearViews(T target) {
        target.tvFTID = null;
        target.tvFBasic = null;
        target.tvWeight = null;
        target.tvFTotal = null;
        target.tvPayWay = null;
        target.tvPayStatus = null;
        target.btnPay = null;

        target.tvTotalFGTransfer = null;
        target.tvTotalactualDiscount = null;
        target.tvTotalFDelive = null;
        target.tvTotalFISafe = null;
    }

    protected PayOrderInfoUnbinder(T target) {
        this.target = target;
    }
}
