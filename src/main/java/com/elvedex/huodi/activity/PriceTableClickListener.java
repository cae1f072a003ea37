/*
 * Opens PriceTableActivity from the main screen on click, as a plain start with no extras and no
 * result expected.
 */
package com.elvedex.huodi.activity;

import android.content.Intent;
import android.view.View;

class PriceTableClickListener implements View.OnClickListener {
    final MainActivity activity;

    PriceTableClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity.mContext, PriceTableActivity.class);
        activity.startActivity(intent);
    }
}
