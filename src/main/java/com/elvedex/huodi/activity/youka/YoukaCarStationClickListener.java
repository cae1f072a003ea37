/*
 * Forwards debounced clicks from a bound view on the car station screen to the activity's
 * no-argument onViewClicked.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YoukaCarStationClickListener extends DebouncingOnClickListener {

    final YoukaCarStationActivity$$ViewBinder binder;

    final YoukaCarStationActivity activity;

    YoukaCarStationClickListener(YoukaCarStationActivity$$ViewBinder binder, YoukaCarStationActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is dropped, so every view bound to this listener triggers the same
        // action.
        activity.onViewClicked();
    }
}
