/*
 * Passes a tap on a demand tag view to DemandDetailActivity.toggleFocus, using the view's tag as
 * text.
 */
package com.elvedex.huodi.activity.driver;

import android.view.View;

/**
 * 标签点击事件
 */
class DemandTagClickListener implements View.OnClickListener {

    final DemandDetailActivity activity;

    DemandTagClickListener(DemandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleFocus(v.getTag().toString());
    }
}
