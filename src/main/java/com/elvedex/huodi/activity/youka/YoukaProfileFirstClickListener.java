/*
 * Debounced click handler for the profile screen. DebouncingOnClickListener drops rapid repeat
 * clicks, and doClick forwards the clicked view to the activity's onViewClicked; the binder is
 * stored alongside the activity.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaProfileFirstClickListener extends DebouncingOnClickListener {
  final YoukaProfileActivity$$ViewBinder binder;

  final YoukaProfileActivity activity;

  YoukaProfileFirstClickListener(YoukaProfileActivity$$ViewBinder binder,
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
