/*
 * Binds the recharge screen's toolbar, balance label, amount input and two clickable views to the
 * activity's fields. The top-up link and the next-step button are each kept in the unbinder and
 * given their own listener, and both are declared as routed to onViewClicked. One view variable is
 * reused for both lookups, so each listener is attached before it is reassigned.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

/**
 * 油卡——我的油点——油点充值
 */
public class YoukaWalletRechargeActivity$$ViewBinder<T extends YoukaWalletRechargeActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        RechargeActivityUnbinder<T> unbinder = this.createUnbinder(target);
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvHuodiWalletBalance = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_huodi_wallet_balance, "field 'tvHuodiWalletBalance'"), R.id.tv_huodi_wallet_balance, "field 'tvHuodiWalletBalance'");
        View view = finder.findRequiredView(source, R.id.tv_btn_huodi_recharge, "field 'tvBtnHuodiRecharge' and method 'onViewClicked'");
        target.tvBtnHuodiRecharge = (TextView) finder.castView(view, R.id.tv_btn_huodi_recharge, "field 'tvBtnHuodiRecharge'");
        // Kept in the unbinder so it holds a reference to this view after binding.
        unbinder.viewTvBtnHuodiRecharge = view;
        view.setOnClickListener(new RechargeBinderClickListener(this, target));
        target.editText3 = (EditText) finder.castView(finder.findRequiredView(source, R.id.editText3, "field 'editText3'"), R.id.editText3, "field 'editText3'");
        // Reassigning view is fine only because the first view's listener and unbinder slot are
        // already set.
        view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
        target.btnNextStep = (Button) finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
        unbinder.viewBtnNextStep = view;
        view.setOnClickListener(new RechargeSecondClickListener(this, target));
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can return its own unbinder.
     */
    protected RechargeActivityUnbinder<T> createUnbinder(T target) {
        return new RechargeActivityUnbinder<>(target);
    }

}
