/*
 * Starts posting a demand from the main screen by calling activity.postDemand with the argument
 * "1" on each click.
 */
package com.elvedex.huodi.activity;

import android.view.View;

class MainPageClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainPageClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        activity.postDemand("1");
    }
}
