/*
 * Releases a HandleDiscountActivity's view references: unbind runs clearViews once, drops the
 * target, and clears the button's click listener through the stored view.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class HandleDiscountActivityBinder<T extends HandleDiscountActivity> implements Unbinder
{
	private T target;
	View btnBySetMealView;


	protected HandleDiscountActivityBinder(T target)
	{
		this.target = target;
	}

	@Override
	public final void unbind()
	{
		// A second unbind finds target null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		clearViews(target);
		target = null;
	}

	protected void clearViews(T target)
	{
			target.toolbar = null;
			target.grdSetmeal = null;
			btnBySetMealView.setOnClickListener(null);
			target.btnBySetMeal = null;
	}
}
