/*
 * Wires the bonus screen's views into a YoukaMyBonusActivity. bind looks up each required view in
 * source by id, casts it to the field's type and assigns it to the target. It also hooks the
 * withdraw button's click to a listener built from this binder and the target. The withdraw
 * button's view is stored on the unbinder from createBinding, which bind returns.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaMyBonusActivity$$ViewBinder<T extends YoukaMyBonusActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup so the withdraw button's view can be recorded on
    // it below.
    YoukaMyBonusActivityUnbinder<T> unbinder = createBinding(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvBonusBalance = finder.castView(finder.findRequiredView(source, R.id.tv_bonus_balance, "field 'tvBonusBalance'"), R.id.tv_bonus_balance, "field 'tvBonusBalance'");
    View view;
    // One lookup serves both the field and the click listener, so the description names both and a
    // missing view's error mentions each.
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'");
    unbinder.btnWithdrawView = view;
    view.setOnClickListener(new YoukaMyBonusClickListener(this, target));
    target.listView = finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.pullToRefreshScrollView = finder.castView(finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'"), R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    target.tvNullData = finder.castView(finder.findRequiredView(source, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
    return unbinder;
  }

  protected YoukaMyBonusActivityUnbinder<T> createBinding(T target) {
    return new YoukaMyBonusActivityUnbinder<>(target);
  }
}
