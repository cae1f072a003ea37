/*
 * ButterKnife binder for the scan order screen: it assigns the toolbar, ten TextViews and the pay
 * button from the inflated layout through findRequiredView, so any missing id fails the whole
 * bind. Only btn_to_pay gets extra handling: its view is kept in the unbinder's payButton field
 * and receives a ScanOrderBackClickListener built from this binder and the target. The returned
 * unbinder comes from createUnbinder, which subclasses can replace.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaScanOrderActivity$$ViewBinder<T extends YoukaScanOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    YoukaScanOrderActivityUnbinder<T> unbinder = createUnbinder(target);
    // A local View is kept only for btn_to_pay, because that view is used three times: cast into
    // the field, stored on the unbinder and given a click listener.
    View view;
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvOrderSn = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'"), R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderTime = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'"), R.id.tv_order_time, "field 'tvOrderTime'");
    target.tvOilTypeName = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_oil_type_name, "field 'tvOilTypeName'"), R.id.tv_oil_type_name, "field 'tvOilTypeName'");
    target.tvOilUnitPrice = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_oil_unit_price, "field 'tvOilUnitPrice'"), R.id.tv_oil_unit_price, "field 'tvOilUnitPrice'");
    target.tvOrderTotalLitre = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_order_total_litre, "field 'tvOrderTotalLitre'"), R.id.tv_order_total_litre, "field 'tvOrderTotalLitre'");
    target.tvOrderAmount = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_order_amount, "field 'tvOrderAmount'"), R.id.tv_order_amount, "field 'tvOrderAmount'");
    target.tvMyOilCardid = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_my_oil_cardid, "field 'tvMyOilCardid'"), R.id.tv_my_oil_cardid, "field 'tvMyOilCardid'");
    target.tvMyOilCardBalance = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_my_oil_card_balance, "field 'tvMyOilCardBalance'"), R.id.tv_my_oil_card_balance, "field 'tvMyOilCardBalance'");
    target.tvPayMoney = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'"), R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPriceTips = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_price_tips, "field 'tvPriceTips'"), R.id.tv_price_tips, "field 'tvPriceTips'");
    // The description names both the field and onViewClicked, so a missing button is reported as
    // breaking both bindings.
    view = finder.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = finder.<Button>castView(view, R.id.btn_to_pay, "field 'btnToPay'");
    unbinder.payButton = view;
    view.setOnClickListener(new ScanOrderBackClickListener(this, target));
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder.
   */
  protected YoukaScanOrderActivityUnbinder<T> createUnbinder(T target) {
    return new YoukaScanOrderActivityUnbinder<T>(target);
  }
}
