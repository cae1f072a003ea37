/*
 * Callback for a click on an item, given the view and its position. AlbumAdapter uses it for
 * delete marks.
 */
package com.elvedex.huodi.adapter;

import android.view.View;

public abstract interface OnItemClickListener
{
  public abstract void onItemClick(View paramView, int paramInt);
}
