/*
 * Binds the goods-info form. bind looks up four radio buttons, their group, the quantity, weight
 * and volume fields and the submit button by id, casting each into the target's fields. Only the
 * button gets a click listener, built from this binder and the target. It is also the only view
 * the unbinder keeps a reference to. Every lookup is required.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

public class FaHuoGoodsInfoActivity$$ViewBinder<T extends FaHuoGoodsInfoActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    FaHuoGoodsInfoUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1'");
    target.radioButton1 = finder.castView(view, R.id.radioButton1, "field 'radioButton1'");
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2'");
    target.radioButton2 = finder.castView(view, R.id.radioButton2, "field 'radioButton2'");
    view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3'");
    target.radioButton3 = finder.castView(view, R.id.radioButton3, "field 'radioButton3'");
    view = finder.findRequiredView(source, R.id.radioButton4, "field 'radioButton4'");
    target.radioButton4 = finder.castView(view, R.id.radioButton4, "field 'radioButton4'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.et_goods_num, "field 'etGoodsNum'");
    target.etGoodsNum = finder.castView(view, R.id.et_goods_num, "field 'etGoodsNum'");
    view = finder.findRequiredView(source, R.id.et_goods_weight, "field 'etGoodsWeight'");
    target.etGoodsWeight = finder.castView(view, R.id.et_goods_weight, "field 'etGoodsWeight'");
    view = finder.findRequiredView(source, R.id.et_goods_volume, "field 'etGoodsVolume'");
    target.etGoodsVolume = finder.castView(view, R.id.et_goods_volume, "field 'etGoodsVolume'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    // The button is stored in the unbinder's rootView field, so that field holds the submit
    // button, not the layout root.
    unbinder.rootView = view;
    view.setOnClickListener(new FaHuoGoodsInfoClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected factory called first in bind; a subclass can return a different unbinder type.
   */
  protected FaHuoGoodsInfoUnbinder<T> createUnbinder(T target) {
    return new FaHuoGoodsInfoUnbinder<>(target);
  }
}
