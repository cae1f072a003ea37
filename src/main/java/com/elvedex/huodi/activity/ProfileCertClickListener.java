/*
 * Routes a tap on the personal certification row. When authType is "0", it opens either the
 * personal certification form or the certificate view, depending on the label's current text, and
 * both use request code 100. Any other authType opens the driver join screen without expecting a
 * result.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.driver.DriverJoinActivity;

class ProfileCertClickListener implements View.OnClickListener {
    final ProfileLoadCallback profileCallback;

    ProfileCertClickListener(ProfileLoadCallback profileCallback) {
        this.profileCallback = profileCallback;
    }

    @Override
    public void onClick(View v) {
        Intent personalIntent = new Intent();

        if (profileCallback.activity.authType.equals("0")) {
            if(profileCallback.activity.personalCertText.getText().equals("未认证")) {
                personalIntent.setClass(profileCallback.activity.mContext, CertPersonalActivity.class);
            } else {
                personalIntent.setClass(profileCallback.activity.mContext, MyCertActivity.class);
            }
            profileCallback.activity.startActivityForResult(personalIntent, 100);
        } else {
            personalIntent.setClass(profileCallback.activity.mContext, DriverJoinActivity.class);
            profileCallback.activity.startActivity(personalIntent);
        }
    }
}
