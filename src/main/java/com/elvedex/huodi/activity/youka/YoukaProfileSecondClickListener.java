/*
 * Debounced click handler for the profile screen. Rapid repeat clicks are dropped by the base
 * class, and doClick passes the clicked view straight to the activity's onViewClicked.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaProfileSecondClickListener extends DebouncingOnClickListener {
  final YoukaProfileActivity$$ViewBinder binder;

  final YoukaProfileActivity activity;

  YoukaProfileSecondClickListener(YoukaProfileActivity$$ViewBinder binder,
      YoukaProfileActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
