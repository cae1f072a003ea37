/*
 * Relays a debounced click on a bound view to the discount activity's no-argument onViewClicked,
 * so the clicked view itself is not passed on.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HandleDiscountClickListener extends DebouncingOnClickListener {
    final HandleDiscountActivity$$ViewBinder binder;
    final HandleDiscountActivity target;

    HandleDiscountClickListener(HandleDiscountActivity$$ViewBinder binder, HandleDiscountActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked();
    }
}
