package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

/**
 * Binds the two views of FaHuoOrderActivity; no click handlers are attached.
 */
public class FaHuoOrderActivity$$ViewBinder<T extends FaHuoOrderActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    FaHuoOrderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvNullData, "field 'tvNullData'");
    target.tvNullData = finder.castView(view, R.id.tvNullData, "field 'tvNullData'");
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    return unbinder;
  }

  protected FaHuoOrderUnbinder<T> createUnbinder(T target) {
    return new FaHuoOrderUnbinder<>(target);
  }
}
