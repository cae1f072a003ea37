/*
 * Releases the bound views of a YoukaScanOrderActivity: the toolbar, the order and card detail
 * text views, the price tip and the pay button. unbind runs once, and because it then drops the
 * target, a second call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaScanOrderActivityUnbinder<T extends YoukaScanOrderActivity> implements Unbinder {

    View payButton;
    private T target;

    protected YoukaScanOrderActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.releaseViews(this.target);
            this.target = null;
        }
    }

    protected void releaseViews(T target) {
        target.toolbar = null;
        target.tvOrderSn = null;
        target.tvOrderTime = null;
        target.tvOilTypeName = null;
        target.tvOilUnitPrice = null;
        target.tvOrderTotalLitre = null;
        target.tvOrderAmount = null;
        target.tvMyOilCardid = null;
        target.tvMyOilCardBalance = null;
        target.tvPayMoney = null;
        target.tvPriceTips = null;
        // The pay click listener is removed through the stored payButton view, which must be set
        // before unbinding, and only then is the btnToPay field cleared.
        this.payButton.setOnClickListener(null);
        target.btnToPay = null;
    }
}
