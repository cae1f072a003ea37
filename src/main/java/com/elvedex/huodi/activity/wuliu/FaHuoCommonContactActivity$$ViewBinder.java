/*
 * Binds the common-contact list screen's views. bind looks up the empty-data label and the
 * pull-to-refresh list in source by id and casts each into the target's field. It then returns the
 * unbinder made by createUnbinder. Both lookups are required, so a layout missing either id fails
 * at bind time.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

public class FaHuoCommonContactActivity$$ViewBinder<T extends FaHuoCommonContactActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    FaHuoCommonContactUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tvNullData, "field 'tvNullData'");
    target.tvNullData = finder.castView(view, R.id.tvNullData, "field 'tvNullData'");
    view = finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.pullToRefreshListView = finder.castView(view, R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder; bind calls it first, before any
   * view is looked up.
   */
  protected FaHuoCommonContactUnbinder<T> createUnbinder(T target) {
    return new FaHuoCommonContactUnbinder<>(target);
  }
}
