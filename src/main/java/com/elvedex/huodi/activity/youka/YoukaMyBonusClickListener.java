/*
 * Debounced butterknife listener for the bonus screen's withdraw button. doClick calls the
 * activity's no-argument onViewClicked, so the tapped view is not passed on.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaMyBonusClickListener extends DebouncingOnClickListener {
  final YoukaMyBonusActivity$$ViewBinder binder;

  final YoukaMyBonusActivity activity;

  YoukaMyBonusClickListener(YoukaMyBonusActivity$$ViewBinder this_binder,
      YoukaMyBonusActivity this_activity) {
    this.binder = this_binder;
    this.activity = this_activity;
  }

  @Override
  public void doClick(View view) {
    activity.onViewClicked();
  }
}
