/*
 * ButterKnife binder for YoukaShareOutBonusActivity that assigns the toolbar, the empty-data text,
 * the two amount texts and the pull-to-refresh list from the inflated layout. Each goes through
 * findRequiredView, so a layout missing any of these five ids fails the bind with a message naming
 * the field, and the unbinder made by createUnbinder is returned.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

public class YoukaShareOutBonusActivity$$ViewBinder<T extends YoukaShareOutBonusActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ShareOutBonusActivityUnbinder<T> unbinder = createUnbinder(target);
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvNullData = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
    target.tvTotalAmount = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'"), R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvActualAmount = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_actual_amount, "field 'tvActualAmount'"), R.id.tv_actual_amount, "field 'tvActualAmount'");
    target.pullToRefreshListView = finder.<PullToRefreshListView>castView(finder.findRequiredView(source, R.id.pullToRefreshListView, "field 'pullToRefreshListView'"), R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply a different unbinder.
   */
  protected ShareOutBonusActivityUnbinder<T> createUnbinder(T target) {
    return new ShareOutBonusActivityUnbinder<T>(target);
  }
}
