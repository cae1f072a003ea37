/*
 * Unbinder for the add-card screen. It nulls toolbar, both input fields and the button, and
 * removes viewButton's click listener. unbind works once and then throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaRechargeAddActivityUnbinder<T extends YoukaRechargeAddActivity> implements Unbinder {
  /**
   * Must be non-null when clearViews runs, because it is dereferenced without a check.
   */
  View viewButton;
  private T target;

  protected YoukaRechargeAddActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.toolbar = null;
    target.etOilCardId = null;
    target.etMobile = null;
    viewButton.setOnClickListener(null);
    target.button = null;
  }
}
