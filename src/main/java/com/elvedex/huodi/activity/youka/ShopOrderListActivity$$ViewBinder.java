/*
 * Binds the order list screen's six views into a ShopOrderListActivity by finding each id in
 * source, casting it to the field's widget type and assigning it to target. None of them gets a
 * click listener, so the unbinder from createViewHolder is returned with no view kept on it.
 */
package com.elvedex.huodi.activity.youka;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

public class ShopOrderListActivity$$ViewBinder<T extends ShopOrderListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ShopOrderListActivityBinder<T> unbinder = createViewHolder(target);
    // Any missing id or wrong widget type fails here, with the description string naming the
    // field; layout_header and tv_null_data are bound to fields with different names.
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.appBarLayout = finder.<AppBarLayout>castView(finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'"), R.id.appBarLayout, "field 'appBarLayout'");
    target.layoutHeader = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'"), R.id.layout_header, "field 'layoutHeader'");
    target.tvNullData = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
    target.listView = finder.<ListView>castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    target.pullToRefreshScrollView = finder.<PullToRefreshScrollView>castView(finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'"), R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    return unbinder;
  }

  protected ShopOrderListActivityBinder<T> createViewHolder(T target) {
    return new ShopOrderListActivityBinder<T>(target);
  }
}
