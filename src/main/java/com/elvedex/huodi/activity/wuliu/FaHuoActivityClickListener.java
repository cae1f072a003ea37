/*
 * Forwards each click from a view bound by FaHuoActivity$$ViewBinder to
 * FaHuoActivity.onViewClicked, so all the screen's button handling lives in that one activity
 * method.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FaHuoActivityClickListener extends DebouncingOnClickListener {
    final FaHuoActivity$$ViewBinder viewBinder;
    final FaHuoActivity activity;

    FaHuoActivityClickListener(FaHuoActivity$$ViewBinder faHuoActivity$$ViewBinder, FaHuoActivity faHuoActivity) {
        viewBinder = faHuoActivity$$ViewBinder;
        activity = faHuoActivity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
