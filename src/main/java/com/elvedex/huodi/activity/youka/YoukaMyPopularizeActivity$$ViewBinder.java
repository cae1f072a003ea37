/*
 * Binds the referral list screen: bind looks up the toolbar, the empty-data text and the
 * pull-to-refresh list by id in source, then casts and assigns each to the target. It returns the
 * unbinder made by createBinding. A missing or wrongly typed view fails with the quoted field
 * name.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaMyPopularizeActivity$$ViewBinder<T extends YoukaMyPopularizeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    MyPopularizeUnbinder<T> unbinder = createBinding(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvNullData = finder.castView(finder.findRequiredView(source, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
    target.pullToRefreshListView = finder.castView(finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'"), R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    return unbinder;
  }

  protected MyPopularizeUnbinder<T> createBinding(T target) {
    return new MyPopularizeUnbinder<>(target);
  }
}
