/*
 * Binds only the recharge result screen's toolbar and header layout to the activity's fields, with
 * no click handlers; findRequiredView fails if either id is missing from the layout.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaWalletRechargeResultActivity$$ViewBinder<T extends YoukaWalletRechargeResultActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        RechargeResultActivityUnbinder<T> unbinder = this.createUnbinder(target);
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.layoutHeader = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'"), R.id.layout_header, "field 'layoutHeader'");
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return its own unbinder.
     */
    protected RechargeResultActivityUnbinder<T> createUnbinder(T target) {
        return new RechargeResultActivityUnbinder<>(target);
    }

}
