/*
 * Releases ShopMainActivity's view references on unbind, clearing the click listeners of the three
 * radio buttons through the stored views before nulling the fields; a second unbind throws.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class ShopMainActivityBinder<T extends ShopMainActivity> implements Unbinder
{
	private T target;
	View radioButton1View;
	View radioButton2View;
	View radioButton3View;


	protected ShopMainActivityBinder(T target)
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
			target.imgBanner = null;
			// Each radio button's view field must hold its view here, or clearing its listener
			// throws.
			radioButton1View.setOnClickListener(null);
			target.radioButton1 = null;
			radioButton2View.setOnClickListener(null);
			target.radioButton2 = null;
			radioButton3View.setOnClickListener(null);
			target.radioButton3 = null;
			target.pullToRefreshScrollView = null;
			target.tvNullData = null;
			target.listView = null;
	}
}
