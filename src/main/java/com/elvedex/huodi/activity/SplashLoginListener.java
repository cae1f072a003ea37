/*
 * Login button handler on the splash screen that opens LoginStep1Activity and finishes the splash
 * so Back does not return to it.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class SplashLoginListener implements View.OnClickListener {
  final SplashActivity activity;

  SplashLoginListener(SplashActivity activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(activity, LoginStep1Activity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
