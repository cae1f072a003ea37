/*
 * Unbinder for the QR screen that nulls its toolbar and imgShareQrcode fields. It works once;
 * target is cleared afterwards, so a second unbind throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class YoukaProfileQrcodeUnbinder<T extends YoukaProfileQrcodeActivity> implements Unbinder {
  private T target;

  protected YoukaProfileQrcodeUnbinder(T target) {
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
    target.imgShareQrcode = null;
  }
}
