/*
 * Releases the YoukaMyBonusActivity bindings. It detaches the withdraw button's click listener and
 * nulls the toolbar, balance text, button, list, refresh container and empty-data view. A second
 * unbind throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaMyBonusActivityUnbinder<T extends YoukaMyBonusActivity> implements Unbinder {
  private T target;

  View btnWithdrawView;

  protected YoukaMyBonusActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }

  protected void releaseViews(T target) {
    target.toolbar = null;
    target.tvBonusBalance = null;
    // btnWithdrawView must be set before unbind, because this call does not check for null.
    btnWithdrawView.setOnClickListener(null);
    target.btnWithdraw = null;
    target.listView = null;
    target.pullToRefreshScrollView = null;
    target.tvNullData = null;
  }
}
