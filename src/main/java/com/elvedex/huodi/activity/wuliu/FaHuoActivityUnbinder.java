/*
 * Clears the Butter Knife view bindings of a FaHuoActivity. unbind detaches the click listeners
 * from the views saved in this object's fields and nulls the matching activity fields. Those View
 * fields must be filled before unbind, or unbindViews throws NullPointerException at the first
 * listener it clears. Because target is nulled, a second unbind throws IllegalStateException.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

public class FaHuoActivityUnbinder<T extends FaHuoActivity> implements Unbinder {
    /**
     * These fields keep the views that received click listeners so the listeners can be removed at
     * unbind; views without listeners are not stored here.
     */
    View txtBtnBaoxian;
    View button;
    View txtBtnCsige;
    View layoutBtnShipper;
    View txtBtnShipper;
    View txtBtnGoodsInfo;
    View layoutBtnCsige;
    View txtBtnRemark;
    View txtBtnTime;
    private T target;

    protected FaHuoActivityUnbinder(T target) {
        this.target = target;
    }

    @Override
    public final void unbind() {
        // A null target means unbind already ran once.
        if(this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.unbindViews(this.target);
            // Nulling target makes unbind one-shot and drops this object's reference to the
            // activity.
            this.target = null;
        }
    }

    /**
     * For each clickable view the listener is removed from the saved view, then the activity field
     * is nulled; plain views are only nulled.
     */
    protected void unbindViews(T activity) {
        activity.txtShipperNamePhone = null;
        activity.txtShipperAddress = null;
        this.layoutBtnShipper.setOnClickListener(null);
        activity.layoutBtnShipper = null;
        this.txtBtnShipper.setOnClickListener(null);
        activity.txtBtnShipper = null;
        activity.txtCsigeNamePhone = null;
        activity.txtCsigeAddress = null;
        this.layoutBtnCsige.setOnClickListener(null);
        activity.layoutBtnCsige = null;
        this.txtBtnCsige.setOnClickListener(null);
        activity.txtBtnCsige = null;
        this.txtBtnGoodsInfo.setOnClickListener(null);
        activity.txtBtnGoodsInfo = null;
        this.txtBtnBaoxian.setOnClickListener(null);
        activity.txtBtnBaoxian = null;
        this.txtBtnTime.setOnClickListener(null);
        activity.txtBtnTime = null;
        this.txtBtnRemark.setOnClickListener(null);
        activity.txtBtnRemark = null;
        activity.checkBox = null;
        this.button.setOnClickListener(null);
        activity.button = null;
        activity.txtShipperPhone = null;
        activity.txtCsigePhone = null;
        activity.hideGoodsType = null;
        activity.hideGoodsQty = null;
        activity.hideGoodsWeight = null;
        activity.hideGoodsVolume = null;
        activity.hideShiperRegion = null;
        activity.hideCsigeRegion = null;
    }
}
