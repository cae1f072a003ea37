/*
 * Wires the referrer screen's views to an activity instance. bind looks up each required view in
 * the given source and casts it into the matching field of the target. For the four clickable
 * views it also stores the view on a holder made by createHolder and attaches a click listener
 * built from this binder and the target. The holder is returned as the Unbinder that the caller
 * keeps.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

public class YoukaAddReferrerActivity$$ViewBinder<T extends YoukaAddReferrerActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The holder is created first so that each clickable view can be recorded on it as soon as it
    // is found.
    YoukaAddReferrerActivityBinder<T> binder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.topLayout, "field 'topLayout' and method 'onViewClicked'");
    target.topLayout = (LinearLayout) finder.castView(view, R.id.topLayout, "field 'topLayout'");
    binder.topLayoutView = view;
    view.setOnClickListener(new YoukaAddReferrerFirstClickListener(this,target));
    // The mobile input is bound only as a field; it has no click handling, so no view is kept on
    // the holder for it.
    target.etMobile = (EditText) finder.castView(finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'"), R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = (Button) finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    binder.btnCancelView = view;
    view.setOnClickListener(new YoukaAddReferrerSecondClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = (Button) finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    binder.btnOkView = view;
    view.setOnClickListener(new YoukaAddReferrerThirdClickListener(this,target));
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout' and method 'onViewClicked'");
    target.bottomLayout = (LinearLayout) finder.castView(view, R.id.bottomLayout, "field 'bottomLayout'");
    binder.bottomLayoutView = view;
    view.setOnClickListener(new YoukaAddReferrerFourthClickListener(this,target));
    return binder;
  }

  /**
   * Protected factory, so a subclass of this binder can supply its own holder type for the same
   * target.
   */
  protected YoukaAddReferrerActivityBinder<T> createHolder(T target) {
    return new YoukaAddReferrerActivityBinder<T>(target);
  }
}
