/*
 * Closes the withdrawal result screen and returns result code 10011 to the activity that started
 * it; WithdrawSubmitCallback starts this screen with request code 101.
 */
package com.elvedex.huodi.activity;

import android.view.View;

class ResultCloseClickListener implements View.OnClickListener {

    final RefoundResultActivity activity;

    ResultCloseClickListener(RefoundResultActivity refoundResultActivity) {
        this.activity = refoundResultActivity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(10011);
        activity.finish();
    }
}
