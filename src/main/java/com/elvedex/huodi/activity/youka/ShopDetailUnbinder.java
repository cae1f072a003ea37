/*
 * Undoes the view bindings of a ShopDetailActivity. unbind nulls the activity's bound view fields,
 * removes the click listeners from the three views held here, and then drops the target. A second
 * unbind throws IllegalStateException because the target is already null.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class ShopDetailUnbinder<T extends ShopDetailActivity>
  implements Unbinder
{
  /**
   * clearFields calls setOnClickListener(null) on each of these three views, so each must refer to
   * a view when unbind runs.
   */
  View numMinusView;
  View numPlusView;
  View buyView;
  private T target;
  
  protected ShopDetailUnbinder(T paramT)
  {
    this.target = paramT;
  }
  
  @Override
  public final void unbind()
  {
    if (this.target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    clearFields(this.target);
    this.target = null;
  }
  
  /**
   * Subclasses can override this to clear further fields. unbind calls it once per target, before
   * the target is dropped.
   */
  protected void clearFields(T paramT)
  {
    paramT.toolbar = null;
    paramT.tvGoodsName = null;
    paramT.tvGoodsPrice = null;
    paramT.tvShipper = null;
    this.numMinusView.setOnClickListener(null);
    paramT.tvBtnNum1 = null;
    paramT.etNum = null;
    this.numPlusView.setOnClickListener(null);
    paramT.tvBtnNum2 = null;
    paramT.tvStock = null;
    this.buyView.setOnClickListener(null);
    paramT.btnBuy = null;
    paramT.goodsImage = null;
    paramT.webViewGoodsIntro = null;
    paramT.tvGoodsPrice1 = null;
  }
}
