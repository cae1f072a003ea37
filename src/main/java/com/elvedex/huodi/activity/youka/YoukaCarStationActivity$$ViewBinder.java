/*
 * Connects a YoukaCarStationActivity to its layout. bind finds the toolbar, the address text and
 * the confirm button by id, casts each one to its field type and stores it on the target. It then
 * routes the button's clicks to the activity. The returned unbinder keeps the button view so that
 * this binding can be undone later.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaCarStationActivity$$ViewBinder<T extends YoukaCarStationActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object object) {
        // The unbinder is made first so the button view can be recorded on it before it is
        // returned.
        YoukaCarStationUnbinder<T> unbinder = createHolder(target);
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(object, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvNowAddress = (TextView) finder.castView(finder.findRequiredView(object, R.id.tv_now_address, "field 'tvNowAddress'"), R.id.tv_now_address, "field 'tvNowAddress'");
        // The view is held in a local because the same view serves the field, the unbinder and the
        // click listener. The lookup message names onViewClicked as its handler.
        View view = finder.findRequiredView(object, R.id.btn_select_map_ok, "field 'btnSelectMapOk' and method 'onViewClicked'");
        target.btnSelectMapOk = (Button) finder.castView(view, R.id.btn_select_map_ok, "field 'btnSelectMapOk'");
        unbinder.buttonView = view;
        view.setOnClickListener(new YoukaCarStationClickListener(this, target));
        return unbinder;
    }

    /**
     * Protected so that a subclass can supply a different unbinder for the same target.
     */
    protected YoukaCarStationUnbinder<T> createHolder(T target) {
        return new YoukaCarStationUnbinder<>(target);
    }
}
