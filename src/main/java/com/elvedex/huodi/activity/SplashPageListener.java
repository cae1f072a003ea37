/*
 * Shows the home button with its animation only while the last guide page is selected, and hides
 * it on every other page. With four entries in imageIds, for example, the button appears at
 * position 3; the scroll callbacks do nothing.
 */
package com.elvedex.huodi.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;

class SplashPageListener implements ViewPager.OnPageChangeListener {
  final SplashActivity activity;
  final Animation animation;

  SplashPageListener(SplashActivity activity, Animation animation) {
    this.activity = activity;
    this.animation = animation;
  }

  public void onPageScrollStateChanged(int state) {
  }

  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  public void onPageSelected(int position) {
    if (position == (activity.imageIds.length - 1)) {
      activity.homeButton.setVisibility(View.VISIBLE);
      activity.homeButton.startAnimation(animation);
    } else {
      activity.homeButton.setVisibility(View.GONE);
    }

  }
}
