/*
 * Debounced click handler for a recharge-screen view that forwards the clicked view to the
 * activity's onViewClicked. The binder and activity are fixed when it is constructed.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaRechargeFirstClickListener extends DebouncingOnClickListener {
  final YoukaRechargeActivity$$ViewBinder binder;

  final YoukaRechargeActivity activity;

  YoukaRechargeFirstClickListener(YoukaRechargeActivity$$ViewBinder binder,
      YoukaRechargeActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
