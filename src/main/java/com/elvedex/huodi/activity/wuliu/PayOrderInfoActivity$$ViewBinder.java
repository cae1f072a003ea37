/*
 * Fills the eleven view fields of a PayOrderInfoActivity from its layout and hands back a
 * PayOrderInfoUnbinder for clearing them later.
 */
package com.elvedex.huodi.activity.wuliu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class PayOrderInfoActivity$$ViewBinder<T extends PayOrderInfoActivity>
                implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup and keeps the target, so the caller can later
        // release these same fields through it.
        PayOrderInfoUnbinder<T> unbinder = createUnbinder(target);
        // Each field follows one pattern: findRequiredView looks up the id in source and fails
        // when the layout lacks it, castView converts the view to the field's type, and the quoted
        // text names the field in the resulting error.
        target.tvFTID = finder.castView(finder.findRequiredView(source, R.id.tvFTID, "field 'tvFTID'"), R.id.tvFTID, "field 'tvFTID'");
        target.tvFBasic = finder.castView(finder.findRequiredView(source, R.id.tvFBasic, "field 'tvFBasic'"), R.id.tvFBasic, "field 'tvFBasic'");
        target.tvWeight = finder.castView(finder.findRequiredView(source, R.id.tvWeight, "field 'tvWeight'"), R.id.tvWeight, "field 'tvWeight'");
        target.tvFTotal = finder.castView(finder.findRequiredView(source, R.id.tvFTotal, "field 'tvFTotal'"), R.id.tvFTotal, "field 'tvFTotal'");
        target.tvPayWay = finder.castView(finder.findRequiredView(source, R.id.tvPayWay, "field 'tvPayWay'"), R.id.tvPayWay, "field 'tvPayWay'");
        target.tvPayStatus = finder.castView(finder.findRequiredView(source, R.id.tvPayStatus, "field 'tvPayStatus'"), R.id.tvPayStatus, "field 'tvPayStatus'");
        target.btnPay = finder.castView(finder.findRequiredView(source, R.id.btnPay, "field 'btnPay'"), R.id.btnPay, "field 'btnPay'");
        target.tvTotalFGTransfer = finder.castView(finder.findRequiredView(source, R.id.tvTotalFGTransfer, "field 'tvTotalFGTransfer'"), R.id.tvTotalFGTransfer, "field 'tvTotalFGTransfer'");
        target.tvTotalactualDiscount = finder.castView(finder.findRequiredView(source, R.id.tvTotalactualDiscount, "field 'tvTotalactualDiscount'"), R.id.tvTotalactualDiscount, "field 'tvTotalactualDiscount'");
        target.tvTotalFDelive = finder.castView(finder.findRequiredView(source, R.id.tvTotalFDelive, "field 'tvTotalFDelive'"), R.id.tvTotalFDelive, "field 'tvTotalFDelive'");
        target.tvTotalFISafe = finder.castView(finder.findRequiredView(source, R.id.tvTotalFISafe, "field 'tvTotalFISafe'"), R.id.tvTotalFISafe, "field 'tvTotalFISafe'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder subclass while reusing bind.
     */
    protected PayOrderInfoUnbinder<T> createUnbinder(T target) {
        return new PayOrderInfoUnbinder<>(target);
    }
}
