/*
 * Opens HelpActivity for the user agreement when tapped, passing the help id "3" and a title as
 * string extras.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.HelpActivity;

class OpenAgreementClickListener implements View.OnClickListener {
    final DriverJoinActivity activity;

    OpenAgreementClickListener(DriverJoinActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("id", "3");
        intent.putExtra("title", "速运达的用户协议");
        // The explicit class means the intent goes only to HelpActivity.
        intent.setClass(this.activity.mContext, HelpActivity.class);
        this.activity.startActivity(intent);
    }
}
