/*
 * Reacts only to the drawer opening on the main screen: it resets the stored user info for
 * activity.UserId to an empty string, then refreshes the left navigation fragment. The other
 * drawer events do nothing.
 */
package com.elvedex.huodi.activity;

import android.view.View;

class MainDrawerListener implements android.support.v4.widget.DrawerLayout.DrawerListener {
    final MainActivity activity;

    MainDrawerListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onDrawerStateChanged(int i) {

    }

    @Override
    public void onDrawerOpened(View view) {
        //清除用户信息
        activity.resetPreferenceUserInfo(activity.UserId, "");

        // Runs after the reset, so the refresh happens with the stored info already replaced.
        activity.navigationLeftFragment.refreshUserInfo();
    }

    @Override
    public void onDrawerSlide(View view, float v) {

    }

    @Override
    public void onDrawerClosed(View view) {

    }
}
