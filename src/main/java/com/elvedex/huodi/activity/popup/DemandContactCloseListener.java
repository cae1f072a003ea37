/*
 * Finishes the held PopupAddDemandContactActivity whenever the view this listener is registered on
 * is clicked, without setting any result itself.
 */
package com.elvedex.huodi.activity.popup;

import android.view.View;

class DemandContactCloseListener implements View.OnClickListener {

  final PopupAddDemandContactActivity activity;

  DemandContactCloseListener(PopupAddDemandContactActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
