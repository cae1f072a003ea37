/*
 * Opens PopupAddLabelActivity for a result with request code 10010, so whatever it returns reaches
 * SetMyIntroActivity tagged with that code.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

import com.elvedex.huodi.activity.popup.PopupAddLabelActivity;

class OpenAddLabelListener implements View.OnClickListener {
    final SetMyIntroActivity activity;

    OpenAddLabelListener(SetMyIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.activity.mContext, PopupAddLabelActivity.class);
        this.activity.startActivityForResult(intent, 10010);
    }
}
