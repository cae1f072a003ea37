/*
 * Releases ShopOrderListActivity's view references on unbind by nulling its fields; a second
 * unbind throws.
 */
package com.elvedex.huodi.activity.youka;

import butterknife.Unbinder;

public class ShopOrderListActivityBinder<T extends ShopOrderListActivity> implements Unbinder
{
	private T target;


	protected ShopOrderListActivityBinder(T target)
	{
		this.target = target;
	}

	@Override
	public final void unbind()
	{
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		clearViews(target);
		target = null;
	}

	protected void clearViews(T target)
	{
			target.toolbar = null;
			target.appBarLayout = null;
			target.layoutHeader = null;
			target.tvNullData = null;
			target.listView = null;
			target.pullToRefreshScrollView = null;
	}
}
