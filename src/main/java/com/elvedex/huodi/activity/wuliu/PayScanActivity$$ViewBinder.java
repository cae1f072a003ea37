/*
 * Binds the toolbar and the scanner view of a PayScanActivity, each looked up as a required view
 * so a layout missing either id fails at bind time, and returns a PayScanUnbinder holding the
 * activity.
 */
package com.elvedex.huodi.activity.wuliu;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class PayScanActivity$$ViewBinder<T extends PayScanActivity>
                implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        PayScanUnbinder<T> unbinder = createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.zxView = finder.castView(finder.findRequiredView(source, R.id.zx_view, "field 'zxView'"), R.id.zx_view, "field 'zxView'");
        return unbinder;
    }

    protected PayScanUnbinder<T> createUnbinder(T target) {
        return new PayScanUnbinder<>(target);
    }
}
