/*
 * Listener for one YoukaMainActivity view: butterknife's debouncing base calls doClick, which
 * relays the view to activity.onViewClicked.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaMainClickListener8 extends DebouncingOnClickListener {
  final YoukaMainActivity$$ViewBinder binder;

  final YoukaMainActivity activity;

  YoukaMainClickListener8(YoukaMainActivity$$ViewBinder this_binder, YoukaMainActivity this_activity) {
    this.binder = this_binder;
    this.activity = this_activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
