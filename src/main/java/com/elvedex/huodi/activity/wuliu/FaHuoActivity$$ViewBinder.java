package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

/**
 * Binds FaHuoActivity's fields and routes the nine clickable views to onViewClicked through
 * separate listener objects.
 */
public class FaHuoActivity$$ViewBinder<T extends FaHuoActivity> implements butterknife.internal.ViewBinder<T> {
  /**
   * findRequiredView throws if an id is absent from the layout. The description string names the
   * field, and the method where there is one, in that error.
   */
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    // The unbinder receives every clickable view so their listeners can be removed on unbind.
    FaHuoActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.txtShipperNamePhone, "field 'txtShipperNamePhone'");
    // castView checks that the view's type matches the field it is assigned to.
    target.txtShipperNamePhone = finder.castView(view, R.id.txtShipperNamePhone, "field 'txtShipperNamePhone'");
    view = finder.findRequiredView(source, R.id.txtShipperAddress, "field 'txtShipperAddress'");
    target.txtShipperAddress = finder.castView(view, R.id.txtShipperAddress, "field 'txtShipperAddress'");
    view = finder.findRequiredView(source, R.id.layoutBtnShipper, "field 'layoutBtnShipper' and method 'onViewClicked'");
    target.layoutBtnShipper = finder.castView(view, R.id.layoutBtnShipper, "field 'layoutBtnShipper'");
    // Only views with a click method are stored on the unbinder; plain fields below are not.
    unbinder.layoutBtnShipper = view;
    // Each clickable view gets its own listener object. All of them route to onViewClicked, with
    // button handled by FaHuoActivityClickListener.
    view.setOnClickListener(new FaHuoViewClick1(this, target));
    view = finder.findRequiredView(source, R.id.txtBtnShipper, "field 'txtBtnShipper' and method 'onViewClicked'");
    target.txtBtnShipper = finder.castView(view, R.id.txtBtnShipper, "field 'txtBtnShipper'");
    unbinder.txtBtnShipper = view;
    view.setOnClickListener(new FaHuoViewClick2(this, target));
    view = finder.findRequiredView(source, R.id.txtCsigeNamePhone, "field 'txtCsigeNamePhone'");
    target.txtCsigeNamePhone = finder.castView(view, R.id.txtCsigeNamePhone, "field 'txtCsigeNamePhone'");
    view = finder.findRequiredView(source, R.id.txtCsigeAddress, "field 'txtCsigeAddress'");
    target.txtCsigeAddress = finder.castView(view, R.id.txtCsigeAddress, "field 'txtCsigeAddress'");
    view = finder.findRequiredView(source, R.id.layoutBtnCsige, "field 'layoutBtnCsige' and method 'onViewClicked'");
    target.layoutBtnCsige = finder.castView(view, R.id.layoutBtnCsige, "field 'layoutBtnCsige'");
    unbinder.layoutBtnCsige = view;
    view.setOnClickListener(new FaHuoViewClick3(this, target));
    view = finder.findRequiredView(source, R.id.txtBtnCsige, "field 'txtBtnCsige' and method 'onViewClicked'");
    target.txtBtnCsige = finder.castView(view, R.id.txtBtnCsige, "field 'txtBtnCsige'");
    unbinder.txtBtnCsige = view;
    view.setOnClickListener(new FaHuoViewClick4(this, target));
    view = finder.findRequiredView(source, R.id.txtBtnGoodsInfo, "field 'txtBtnGoodsInfo' and method 'onViewClicked'");
    target.txtBtnGoodsInfo = finder.castView(view, R.id.txtBtnGoodsInfo, "field 'txtBtnGoodsInfo'");
    unbinder.txtBtnGoodsInfo = view;
    view.setOnClickListener(new FaHuoViewClick5(this, target));
    view = finder.findRequiredView(source, R.id.txtBtnBaoxian, "field 'txtBtnBaoxian' and method 'onViewClicked'");
    target.txtBtnBaoxian = finder.castView(view, R.id.txtBtnBaoxian, "field 'txtBtnBaoxian'");
    unbinder.txtBtnBaoxian = view;
    view.setOnClickListener(new FaHuoViewClick6(this, target));
    view = finder.findRequiredView(source, R.id.txtBtnTime, "field 'txtBtnTime' and method 'onViewClicked'");
    target.txtBtnTime = finder.castView(view, R.id.txtBtnTime, "field 'txtBtnTime'");
    unbinder.txtBtnTime = view;
    view.setOnClickListener(new FaHuoViewClick7(this, target));
    view = finder.findRequiredView(source, R.id.txtBtnRemark, "field 'txtBtnRemark' and method 'onViewClicked'");
    target.txtBtnRemark = finder.castView(view, R.id.txtBtnRemark, "field 'txtBtnRemark'");
    unbinder.txtBtnRemark = view;
    view.setOnClickListener(new FaHuoViewClick8(this, target));
    // checkBox is bound as a field only, with no click handler.
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
    target.checkBox = finder.castView(view, R.id.checkBox, "field 'checkBox'");
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = finder.castView(view, R.id.button, "field 'button'");
    unbinder.button = view;
    view.setOnClickListener(new FaHuoActivityClickListener(this, target));
    // These phone and hidden views are bound as fields only, so the unbinder keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.txtShipperPhone, "field 'txtShipperPhone'");
    target.txtShipperPhone = finder.castView(view, R.id.txtShipperPhone, "field 'txtShipperPhone'");
    view = finder.findRequiredView(source, R.id.txtCsigePhone, "field 'txtCsigePhone'");
    target.txtCsigePhone = finder.castView(view, R.id.txtCsigePhone, "field 'txtCsigePhone'");
    view = finder.findRequiredView(source, R.id.hideGoodsType, "field 'hideGoodsType'");
    target.hideGoodsType = finder.castView(view, R.id.hideGoodsType, "field 'hideGoodsType'");
    view = finder.findRequiredView(source, R.id.hideGoodsQty, "field 'hideGoodsQty'");
    target.hideGoodsQty = finder.castView(view, R.id.hideGoodsQty, "field 'hideGoodsQty'");
    view = finder.findRequiredView(source, R.id.hideGoodsWeight, "field 'hideGoodsWeight'");
    target.hideGoodsWeight = finder.castView(view, R.id.hideGoodsWeight, "field 'hideGoodsWeight'");
    view = finder.findRequiredView(source, R.id.hideGoodsVolume, "field 'hideGoodsVolume'");
    target.hideGoodsVolume = finder.castView(view, R.id.hideGoodsVolume, "field 'hideGoodsVolume'");
    view = finder.findRequiredView(source, R.id.hideShiperRegion, "field 'hideShiperRegion'");
    target.hideShiperRegion = finder.castView(view, R.id.hideShiperRegion, "field 'hideShiperRegion'");
    view = finder.findRequiredView(source, R.id.hideCsigeRegion, "field 'hideCsigeRegion'");
    target.hideCsigeRegion = finder.castView(view, R.id.hideCsigeRegion, "field 'hideCsigeRegion'");
    return unbinder;
  }

  /**
   * Protected and non-final so a subclass binder can return its own unbinder.
   */
  protected FaHuoActivityUnbinder<T> createUnbinder(T target) {
    return new FaHuoActivityUnbinder<>(target);
  }
}
