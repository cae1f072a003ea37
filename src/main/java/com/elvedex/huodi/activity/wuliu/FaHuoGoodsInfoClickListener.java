/*
 * Passes clicks on views bound by FaHuoGoodsInfoActivity$$ViewBinder to
 * FaHuoGoodsInfoActivity.onViewClicked; the debouncing base class decides when doClick runs, and
 * this class only relays the view.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaHuoGoodsInfoClickListener extends DebouncingOnClickListener {
    final FaHuoGoodsInfoActivity$$ViewBinder viewBinder;
    final FaHuoGoodsInfoActivity activity;

    FaHuoGoodsInfoClickListener(FaHuoGoodsInfoActivity$$ViewBinder faHuoGoodsInfoActivity$$ViewBinder, FaHuoGoodsInfoActivity faHuoGoodsInfoActivity) {
        viewBinder = faHuoGoodsInfoActivity$$ViewBinder;
        activity = faHuoGoodsInfoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
