/*
 * Debounced click handler for the add-card screen's button. It ignores which view was clicked and
 * calls the activity's no-argument onViewClicked; the binder is only stored.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaRechargeAddClickListener extends DebouncingOnClickListener {
  final YoukaRechargeAddActivity$$ViewBinder binder;

  final YoukaRechargeAddActivity activity;

  YoukaRechargeAddClickListener(YoukaRechargeAddActivity$$ViewBinder binder,
      YoukaRechargeAddActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
