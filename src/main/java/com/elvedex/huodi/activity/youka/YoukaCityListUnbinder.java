/*
 * Releases the city list activity's bound views. The first unbind nulls the toolbar, default-city,
 * list and no-data fields, then drops the target so a second call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class YoukaCityListUnbinder<T extends YoukaCityListActivity> implements Unbinder {
  private T target;

  protected YoukaCityListUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    unbindViews(target);

    this.target = null;
  }

  protected void unbindViews(T target) {
    target.toolbar = null;
    target.defaultCity = null;
    target.pullToRefreshListView = null;
    target.tvNullData = null;
  }
}
