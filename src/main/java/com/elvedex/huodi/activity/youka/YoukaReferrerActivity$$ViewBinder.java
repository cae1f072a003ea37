/*
 * ButterKnife binder that fills the toolbar, pull-to-refresh list and empty-data text fields of
 * YoukaReferrerActivity from the inflated view, through findRequiredView, so the bind fails when
 * any of these ids is missing. The quoted field names are only used in that failure message.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

public class YoukaReferrerActivity$$ViewBinder<T extends YoukaReferrerActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ReferrerUnbinder<T> unbinder = createUnbinder(target);
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.pullToRefreshListView = finder.<PullToRefreshListView>castView(finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'"), R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    target.tvNullData = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply its own unbinder type while reusing bind.
   */
  protected ReferrerUnbinder<T> createUnbinder(T target) {
    return new ReferrerUnbinder<T>(target);
  }
}
