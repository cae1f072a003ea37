/*
 * Binds the wallet screen's views by resource id onto the activity's package-visible fields;
 * findRequiredView fails when an id is absent from the layout. The recharge button is bound in the
 * same pass as a field, kept in the returned unbinder and given its click listener, so field and
 * handler are wired together.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

/**
 * 油卡——我的油点
 */
public class YoukaWalletActivity$$ViewBinder<T extends YoukaWalletActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        WalletActivityUnbinder<T> unbinder = this.createUnbinder(target);
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvWalletBalance = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'"), R.id.tv_wallet_balance, "field 'tvWalletBalance'");
        // Looked up once and reused for the field, the unbinder and the listener; the description
        // names both the field and the handler for error messages.
        View view = finder.findRequiredView(source, R.id.btn_recharge, "field 'btnRecharge' and method 'onViewClicked'");
        target.btnRecharge = (Button) finder.castView(view, R.id.btn_recharge, "field 'btnRecharge'");
        unbinder.payButton = view;
        // The listener is built with this binder and the target activity.
        view.setOnClickListener(new WalletBackClickListener(this, target));
        target.tvYoukaPrice = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_youka_price, "field 'tvYoukaPrice'"), R.id.tv_youka_price, "field 'tvYoukaPrice'");
        target.listView = (ListView) finder.castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
        target.pullToRefreshScrollView = (PullToRefreshScrollView) finder.castView(finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'"), R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
        return unbinder;
    }

    /**
     * Protected factory so a subclass binder can supply its own unbinder.
     */
    protected WalletActivityUnbinder<T> createUnbinder(T target) {
        return new WalletActivityUnbinder<>(target);
    }

}
