/*
 * ButterKnife binder for YoukaScanActivity that assigns the toolbar and the ZXingView from the
 * inflated layout, each through findRequiredView so a missing id fails at bind time, and returns
 * the unbinder created for the target.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

public class YoukaScanActivity$$ViewBinder<T extends YoukaScanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    YoukaScanActivityUnbinder<T> unbinder = createUnbinder(target);
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.zxView = finder.<ZXingView>castView(finder.findRequiredView(source, R.id.zx_view, "field 'zxView'"), R.id.zx_view, "field 'zxView'");
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can substitute its own unbinder.
   */
  protected YoukaScanActivityUnbinder<T> createUnbinder(T target) {
    return new YoukaScanActivityUnbinder<T>(target);
  }
}
