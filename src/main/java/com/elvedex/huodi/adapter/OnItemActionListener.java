/*
 * Callback for a click or a long click on an item, given the view and its position.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

public abstract interface OnItemActionListener
{
  public abstract void onItemClick(View paramView, int paramInt);
  
  public abstract void onItemLongClick(View paramView, int paramInt);
}
