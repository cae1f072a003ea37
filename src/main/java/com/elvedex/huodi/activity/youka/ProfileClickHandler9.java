/*
 * Click handler for a YoukaProfileActivity view. After ButterKnife's debouncing base class accepts
 * a click, doClick calls activity.onViewClicked with the clicked View.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ProfileClickHandler9 extends DebouncingOnClickListener {
    final YoukaProfileActivity$$ViewBinder binder;
    final YoukaProfileActivity activity;

    ProfileClickHandler9(YoukaProfileActivity$$ViewBinder binder, YoukaProfileActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
