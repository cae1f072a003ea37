package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

/**
 * Binds FaHuoStatusActivity's fields and routes its two buttons to onViewClicked.
 */
public class FaHuoStatusActivity$$ViewBinder<T extends FaHuoStatusActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    FaHuoStatusUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imgStatus, "field 'imgStatus'");
    target.imgStatus = finder.castView(view, R.id.imgStatus, "field 'imgStatus'");
    view = finder.findRequiredView(source, R.id.txtVerificationCode, "field 'txtVerificationCode'");
    target.txtVerificationCode = finder.castView(view, R.id.txtVerificationCode, "field 'txtVerificationCode'");
    view = finder.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
    target.button1 = finder.castView(view, R.id.button1, "field 'button1'");
    unbinder.firstButton = view;
    view.setOnClickListener(new FaHuoStatusFirstClickAction(this, target));
    view = finder.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
    target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
    unbinder.secondButton = view;
    view.setOnClickListener(new FaHuoStatusSecondClickAction(this, target));
    return unbinder;
  }

  protected FaHuoStatusUnbinder<T> createUnbinder(T target) {
    return new FaHuoStatusUnbinder<>(target);
  }
}
