/*
 * Relays a debounced click to the shop main activity's onViewClicked, passing the clicked view so
 * the shared handler receives the view that fired.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopMainFirstClickListener extends DebouncingOnClickListener {
    final ShopMainActivity$$ViewBinder binder;
    final ShopMainActivity target;

    ShopMainFirstClickListener(ShopMainActivity$$ViewBinder binder, ShopMainActivity target) {
        super();
        this.binder = binder;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
