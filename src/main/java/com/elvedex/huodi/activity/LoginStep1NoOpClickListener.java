/*
 * Click listener that keeps a reference to the step-one activity but takes no action when tapped.
 */
package com.elvedex.huodi.activity;

import android.view.View;

class LoginStep1NoOpClickListener implements View.OnClickListener {

    LoginStep1Activity activity;

    LoginStep1NoOpClickListener(LoginStep1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 无操作
    }
}
