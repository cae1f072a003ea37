/*
 * ButterKnife unbinder for the order detail screen. unbind clears the activity's bound view fields
 * once, and because target is nulled afterwards, a second call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.wuliu;

import butterknife.Unbinder;

public class FaHuoOrderDetailUnbinder<T extends FaHuoOrderDetailActivity> implements Unbinder {
    private T target;

    @Override public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        clearViews(target);
        target = null;
    }

    /**
     * Nulls every view field bound on the detail activity so the activity no longer references
     * those views; a subclass can override this to clear more.
     */
    protected void clearViews(T target) {
        target.imageView1 = null;
        target.txtCsigeNamePhone = null;
        target.txtCsigeAddress = null;
        target.imageView2 = null;
        target.listview = null;
        target.txtFaHuoLine = null;
        target.txtFaHuoTime = null;
        target.txtFaHuoGoodsInfo = null;
        target.txtFaHuoOrderId = null;
        target.txtFaHuoOrderStatus = null;
        target.txtFaHuoPrice = null;
    }

    protected FaHuoOrderDetailUnbinder(T target) {
        this.target = target;
    }
}
