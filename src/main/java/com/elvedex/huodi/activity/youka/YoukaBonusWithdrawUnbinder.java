/*
 * Releases the withdrawal activity's bound views. The first unbind nulls each view field on the
 * target and clears the click listeners of the three clickable views, then drops the target, so a
 * repeat call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaBonusWithdrawUnbinder<T extends YoukaBonusWithdrawActivity> implements Unbinder {
  private T target;

  View noBindView;
  View withdrawAllView;
  View withdrawView;

  protected YoukaBonusWithdrawUnbinder(T target) {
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
    target.etWithdrawNum = null;
    target.tvBalance = null;
    // noBindView, withdrawAllView and withdrawView must all be assigned before unbind, because
    // their listeners are cleared without null checks.
    withdrawAllView.setOnClickListener(null);
    target.tvBtnWithdrawAll = null;
    noBindView.setOnClickListener(null);
    target.tvNoBind = null;
    target.imgWechatPortrail = null;
    target.tvWechatName = null;
    target.layoutWechatInfo = null;
    withdrawView.setOnClickListener(null);
    target.btnWithdraw = null;
  }
}
