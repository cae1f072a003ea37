/*
 * Binds the contact form. bind resolves each text field and clickable view by id and casts it into
 * the target's field. For the four clickable views (contact icon, region icon, save checkbox,
 * confirm button) it also keeps the view in the unbinder and installs a click listener object
 * built with this binder and the target. Every lookup is required, and they run in a fixed order,
 * each one overwriting the shared view variable before the next.
 */
package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

public class FaHuoContactActivity$$ViewBinder<T extends FaHuoContactActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    FaHuoContactUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etMobile = finder.castView(view, R.id.et_mobile, "field 'etMobile'");
    view = finder.findRequiredView(source, R.id.img_contact, "field 'imgContact' and method 'onViewClicked'");
    target.imgContact = finder.castView(view, R.id.img_contact, "field 'imgContact'");
    // The unbinder keeps its own reference to each clickable view; for button3 that reference is
    // stored under the name confirmButton.
    unbinder.imgContact = view;
    // Each clickable view gets a separate listener class, numbered 1 to 4 in binding order.
    view.setOnClickListener(new FaHuoContactViewClick1(this, target));
    view = finder.findRequiredView(source, R.id.et_region, "field 'etRegion'");
    target.etRegion = finder.castView(view, R.id.et_region, "field 'etRegion'");
    view = finder.findRequiredView(source, R.id.img_region, "field 'imgRegion' and method 'onViewClicked'");
    target.imgRegion = finder.castView(view, R.id.img_region, "field 'imgRegion'");
    unbinder.imgRegion = view;
    view.setOnClickListener(new FaHuoContactViewClick2(this, target));
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.checkbox_save, "field 'checkboxSave' and method 'onViewClicked'");
    target.checkboxSave = finder.castView(view, R.id.checkbox_save, "field 'checkboxSave'");
    unbinder.checkboxSave = view;
    view.setOnClickListener(new FaHuoContactViewClick3(this, target));
    view = finder.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked'");
    target.button3 = finder.castView(view, R.id.button3, "field 'button3'");
    unbinder.confirmButton = view;
    view.setOnClickListener(new FaHuoContactViewClick4(this, target));
    return unbinder;
  }

  /**
   * Called once at the start of bind, so the unbinder exists before any view reference is stored
   * into it.
   */
  protected FaHuoContactUnbinder<T> createUnbinder(T target) {
    return new FaHuoContactUnbinder<>(target);
  }
}
