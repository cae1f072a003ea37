package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

public class HandleDiscountListActivity$$ViewBinder<T extends HandleDiscountListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HandleDiscountListUnbinder<T> unbinder = createUnbinder(target);
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvNullData = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
    target.listView = finder.<ListView>castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    target.pullToRefreshScrollView = finder.<PullToRefreshScrollView>castView(finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'"), R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected HandleDiscountListUnbinder<T> createUnbinder(T target) {
    return new HandleDiscountListUnbinder<T>(target);
  }
}
