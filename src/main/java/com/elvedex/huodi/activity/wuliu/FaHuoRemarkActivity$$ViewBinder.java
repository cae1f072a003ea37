package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

/**
 * Binds the remark input and the remaining-count text of FaHuoRemarkActivity.
 */
public class FaHuoRemarkActivity$$ViewBinder<T extends FaHuoRemarkActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    FaHuoRemarkUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.etDemandRemark, "field 'etDemandRemark'");
    target.etDemandRemark = finder.castView(view, R.id.etDemandRemark, "field 'etDemandRemark'");
    view = finder.findRequiredView(source, R.id.tvInputNum, "field 'tvInputNum'");
    target.tvInputNum = finder.castView(view, R.id.tvInputNum, "field 'tvInputNum'");
    return unbinder;
  }

  protected FaHuoRemarkUnbinder<T> createUnbinder(T target) {
    return new FaHuoRemarkUnbinder<>(target);
  }
}
