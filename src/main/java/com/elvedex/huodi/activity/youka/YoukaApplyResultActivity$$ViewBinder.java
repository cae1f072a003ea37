/*
 * Fills the view fields of a YoukaApplyResultActivity from source. Each of the five fields is
 * looked up by resource id with findRequiredView and then cast to the field's type with castView.
 * The button also gets a click listener. The unbinder is created first so the button view can be
 * stored on it before it is returned.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaApplyResultActivity$$ViewBinder<T extends com.elvedex.huodi.activity.youka.YoukaApplyResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    YoukaApplyResultUnbinder<T> unbinder = createUnbinder(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.layoutNotice = finder.castView(finder.findRequiredView(source, R.id.layoutNotice, "field 'layoutNotice'"), R.id.layoutNotice, "field 'layoutNotice'");
    target.layoutImgDemo = finder.castView(finder.findRequiredView(source, R.id.layoutImgDemo, "field 'layoutImgDemo'"), R.id.layoutImgDemo, "field 'layoutImgDemo'");
    View view;
    // The button is held in a local because the same view is cast into the field, saved as the
    // unbinder's buttonView, and given the listener built from this binder and the target.
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    unbinder.buttonView = view;
    view.setOnClickListener(new YoukaApplyResultClickListener(this,target ));
    target.layoutAgreement = finder.castView(finder.findRequiredView(source, R.id.layoutAgreement, "field 'layoutAgreement'"), R.id.layoutAgreement, "field 'layoutAgreement'");
    return unbinder;
  }

  /**
   * This is the factory for the unbinder. bind calls it before any lookup, so a subclass can
   * return its own YoukaApplyResultUnbinder.
   */
  protected YoukaApplyResultUnbinder<T> createUnbinder(T target) {
    return new YoukaApplyResultUnbinder<>(target);
  }
}
