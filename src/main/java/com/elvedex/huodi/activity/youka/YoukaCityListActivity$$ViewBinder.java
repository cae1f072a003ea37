/*
 * Connects a YoukaCityListActivity to its layout. bind finds the toolbar, the default-city text,
 * the pull-to-refresh list and the empty-data text by id. It casts each one to its field type and
 * assigns it to the target. No listeners are attached, and the unbinder built for the target is
 * returned.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;

public class YoukaCityListActivity$$ViewBinder<T extends YoukaCityListActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object object) {
        // Made before the lookups so it can be returned once every required view has been found. A
        // missing view fails the lookup with its field name.
        YoukaCityListUnbinder<T> unbinder = createHolder(target);
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(object, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.defaultCity = (TextView) finder.castView(finder.findRequiredView(object, R.id.default_city, "field 'defaultCity'"), R.id.default_city, "field 'defaultCity'");
        target.pullToRefreshListView = (PullToRefreshListView) finder.castView(finder.findRequiredView(object, R.id.pullToRefreshListView, "field 'pullToRefreshListView'"), R.id.pullToRefreshListView, "field 'pullToRefreshListView'");
        target.tvNullData = (TextView) finder.castView(finder.findRequiredView(object, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
        return unbinder;
    }

    /**
     * Protected so that a subclass can supply a different unbinder for the same target.
     */
    protected YoukaCityListUnbinder<T> createHolder(T target) {
        return new YoukaCityListUnbinder<>(target);
    }
}
