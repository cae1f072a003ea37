/*
 * Binds the consumption-history screen: bind fetches the toolbar, the empty-data text and the
 * pull-to-refresh list by id, casts each to its field type and stores it on the target. It returns
 * the unbinder from createBinding.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaMyConsumptionActivity$$ViewBinder<T extends YoukaMyConsumptionActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MyConsumptionUnbinder<T> unbinder = createBinding(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvNullData = finder.castView(finder.findRequiredView(source, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
    target.pullToRefreshListView = finder.castView(finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'"), R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    return unbinder;
  }

  /**
   * Protected and non-final, so a subclass of this binder can return its own
   * MyConsumptionUnbinder.
   */
  protected MyConsumptionUnbinder<T> createBinding(T target) {
    return new MyConsumptionUnbinder<>(target);
  }
}
