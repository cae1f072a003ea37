/*
 * Debounced Butter Knife listener passing each accepted click and its view to
 * FaHuoActivity.onViewClicked.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaHuoViewClick2 extends DebouncingOnClickListener {
    /**
     * binder is kept but unused by doClick.
     */
    final FaHuoActivity$$ViewBinder binder;
    final FaHuoActivity activity;

    FaHuoViewClick2(FaHuoActivity$$ViewBinder binder, FaHuoActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onViewClicked(view);
    }
}
