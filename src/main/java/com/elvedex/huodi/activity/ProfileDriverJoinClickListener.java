/*
 * Opens DriverJoinActivity from the profile screen's context when the row is tapped, expecting no
 * result. ProfileLoadCallback attaches this listener only after a successful profile load.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.driver.DriverJoinActivity;

class ProfileDriverJoinClickListener implements View.OnClickListener {
    final ProfileLoadCallback profileCallback;

    ProfileDriverJoinClickListener(ProfileLoadCallback profileCallback) {
        this.profileCallback = profileCallback;
    }

    @Override
    public void onClick(View v) {
        Intent carIntent = new Intent();
        carIntent.setClass(profileCallback.activity.mContext, DriverJoinActivity.class);
        profileCallback.activity.startActivity(carIntent);
    }
}
