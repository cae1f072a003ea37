/*
 * Debounced click listener that passes the clicked view to ShopDetailActivity.onViewClicked, where
 * the activity picks the action by view. DebouncingOnClickListener ignores clicks that come too
 * soon after one it has accepted.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShopDetailViewClickListener1
  extends DebouncingOnClickListener
{
  final ShopDetailActivity activity;
  final ShopDetailActivity$$ViewBinder viewBinder;
  
  ShopDetailViewClickListener1(ShopDetailActivity$$ViewBinder paramShopDetailActivity_ViewBinder, ShopDetailActivity paramShopDetailActivity)
  {
    this.viewBinder = paramShopDetailActivity_ViewBinder;
    this.activity = paramShopDetailActivity;
  }
  
  @Override
  public void doClick(View paramView)
  {
    // All three listeners call this same handler, so the view passed in is the only thing that
    // tells the clicks apart.
    this.activity.onViewClicked(paramView);
  }
}
