/*
 * Debounced click handler for a recharge-screen view. The base class drops rapid repeat clicks,
 * and doClick hands the clicked view unchanged to the activity's onViewClicked.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaRechargeFifthClickListener extends DebouncingOnClickListener {
  final YoukaRechargeActivity$$ViewBinder binder;

  final YoukaRechargeActivity activity;

  YoukaRechargeFifthClickListener(YoukaRechargeActivity$$ViewBinder binder,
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
