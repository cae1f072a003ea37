/*
 * Decides what follows the splash. On first use it fades out the guide image and keeps it faded,
 * clears the firstTimeUse preference so later launches take the other branch, and sets up the
 * splash views. Otherwise it opens LoginStep1Activity and finishes the splash.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.PreferencesUtil;

class SplashNavigator implements Runnable {
  final SplashActivity activity;
  final boolean isFirstUse;

  SplashNavigator(SplashActivity activity, boolean isFirstUse) {
    this.activity = activity;
    this.isFirstUse = isFirstUse;
  }

  public void run() {
    if (isFirstUse) {
      Animation animation = AnimationUtils.loadAnimation(activity, R.anim.fadeout);
      animation.setFillAfter(true);
      activity.findViewById(R.id.guideImage).startAnimation(animation);
      PreferencesUtil.setPrefBoolean(activity, "firstTimeUse", false);
      activity.initViews();
    } else {
      Intent intent = new Intent(activity, LoginStep1Activity.class);
      activity.startActivity(intent);
      activity.finish();
    }
  }
}
