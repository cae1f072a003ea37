/*
 * Debounced butterknife click listener for one YoukaInvitationActivity button. doClick passes the
 * tapped view to the activity's shared onViewClicked, so one handler serves all three buttons.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaInvitationClickListener1 extends DebouncingOnClickListener {
  final YoukaInvitationActivity$$ViewBinder binder;

  final YoukaInvitationActivity activity;

  YoukaInvitationClickListener1(YoukaInvitationActivity$$ViewBinder this_binder,
      YoukaInvitationActivity this_activity) {
    this.binder = this_binder;
    this.activity = this_activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
