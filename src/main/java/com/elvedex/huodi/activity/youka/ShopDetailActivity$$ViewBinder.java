/*
 * Wires the detail screen's views into a ShopDetailActivity. Each required view is looked up by
 * resource id in source, cast to the field's widget type and assigned to target. The three
 * clickable views (the two quantity buttons and the buy button) also get a click listener built
 * from this binder and target. Those three are kept on the unbinder that bind returns.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class ShopDetailActivity$$ViewBinder<T extends ShopDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found; a subclass can override createViewHolder to supply its own.
    ShopDetailUnbinder<T> unbinder = createViewHolder(target);
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, and castView
    // does the same when the view is not the declared type. A layout missing any of these ids
    // therefore fails here, not later with a null field.
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvGoodsName = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvGoodsName, "field 'tvGoodsName'"), R.id.tvGoodsName, "field 'tvGoodsName'");
    target.tvGoodsPrice = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'"), R.id.tvGoodsPrice, "field 'tvGoodsPrice'");
    target.tvShipper = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvShipper, "field 'tvShipper'"), R.id.tvShipper, "field 'tvShipper'");
    // The shared local view holds the found view so one lookup serves the field, the unbinder
    // reference and the listener; the same pattern repeats for tvBtnNum2 and btnBuy.
    view = finder.findRequiredView(source, R.id.tvBtnNum1, "field 'tvBtnNum1' and method 'onViewClicked'");
    target.tvBtnNum1 = finder.<TextView>castView(view, R.id.tvBtnNum1, "field 'tvBtnNum1'");
    unbinder.numMinusView = view;
    view.setOnClickListener(new ShopDetailViewClickListener1(this, target));
    target.etNum = finder.<EditText>castView(finder.findRequiredView(source, R.id.etNum, "field 'etNum'"), R.id.etNum, "field 'etNum'");
    view = finder.findRequiredView(source, R.id.tvBtnNum2, "field 'tvBtnNum2' and method 'onViewClicked'");
    target.tvBtnNum2 = finder.<TextView>castView(view, R.id.tvBtnNum2, "field 'tvBtnNum2'");
    unbinder.numPlusView = view;
    view.setOnClickListener(new ShopDetailViewClickListener2(this, target));
    target.tvStock = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvStock, "field 'tvStock'"), R.id.tvStock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.btnBuy, "field 'btnBuy' and method 'onViewClicked'");
    target.btnBuy = finder.<Button>castView(view, R.id.btnBuy, "field 'btnBuy'");
    unbinder.buyView = view;
    view.setOnClickListener(new ShopDetailViewClickListener3(this, target));
    target.goodsImage = finder.<ImageView>castView(finder.findRequiredView(source, R.id.goodsImage, "field 'goodsImage'"), R.id.goodsImage, "field 'goodsImage'");
    target.webViewGoodsIntro = finder.<WebView>castView(finder.findRequiredView(source, R.id.webViewGoodsIntro, "field 'webViewGoodsIntro'"), R.id.webViewGoodsIntro, "field 'webViewGoodsIntro'");
    target.tvGoodsPrice1 = finder.<TextView>castView(finder.findRequiredView(source, R.id.tvGoodsPrice1, "field 'tvGoodsPrice1'"), R.id.tvGoodsPrice1, "field 'tvGoodsPrice1'");
    return unbinder;
  }

  protected ShopDetailUnbinder<T> createViewHolder(T target) {
    return new ShopDetailUnbinder<T>(target);
  }
}
