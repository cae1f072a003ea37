/*
 * Second of three invitation-screen click listeners. After the butterknife debouncing base lets a
 * click through, doClick hands the clicked view to activity.onViewClicked unchanged.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaInvitationClickListener2 extends DebouncingOnClickListener {
  final YoukaInvitationActivity$$ViewBinder binder;

  final YoukaInvitationActivity activity;

  YoukaInvitationClickListener2(YoukaInvitationActivity$$ViewBinder this_binder,
      YoukaInvitationActivity this_activity) {
    this.binder = this_binder;
    this.activity = this_activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
