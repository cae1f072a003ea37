/*
 * Binds the order-list screen: toolbar, empty-data text, list and pull-to-refresh container. Each
 * is looked up as a required view, cast and assigned to the target. No view gets a listener, so
 * the unbinder is only created and returned.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

public class YoukaRechargeListActivity$$ViewBinder<T extends YoukaRechargeListActivity> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
        // No view is stored on this unbinder; it is created only because `bind` must return one.
        RechargeListUnbinder<T> unbinder = createUnbinder(target);
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvNullData = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
        target.listView = (ListView) finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        target.pullToRefreshScrollView = (PullToRefreshScrollView) finder.castView(finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'"), R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
        return unbinder;
    }

    /**
     * `bind` returns whatever this yields, so an override changes the unbinder type.
     */
    protected RechargeListUnbinder<T> createUnbinder(T target) {
        return new RechargeListUnbinder<>(target);
    }
}
