/*
 * Binds the order payment result screen: bind looks up the toolbar and the header layout by id in
 * source, casts and assigns them to the target, and returns the unbinder from createBinding. No
 * click listeners are attached.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaOrderPayResultActivity$$ViewBinder<T extends YoukaOrderPayResultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    OrderPayResultUnbinder<T> unbinder = createBinding(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.layoutHeader = finder.castView(finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'"), R.id.layout_header, "field 'layoutHeader'");
    return unbinder;
  }

  protected OrderPayResultUnbinder<T> createBinding(T target) {
    return new OrderPayResultUnbinder<>(target);
  }
}
