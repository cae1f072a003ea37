/*
 * Closes PopupFavDriverActivity by finishing it on any click of its view, without setting a result
 * here.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class FavDriverCloseListener implements View.OnClickListener {

  final PopupFavDriverActivity activity;

  FavDriverCloseListener(PopupFavDriverActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
