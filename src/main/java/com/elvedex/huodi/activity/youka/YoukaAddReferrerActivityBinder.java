/*
 * Releases YoukaAddReferrerActivity's view references on unbind. It clears the click listeners of
 * the top layout, both buttons and the bottom layout through the stored views, then nulls the
 * fields; a second unbind throws.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaAddReferrerActivityBinder<T extends YoukaAddReferrerActivity> implements Unbinder
{
	private T target;
	View bottomLayoutView;
	View btnOkView;
	View btnCancelView;
	View topLayoutView;


	protected YoukaAddReferrerActivityBinder(T target)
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
			// Each stored view must hold its view here, or clearing its listener throws.
			topLayoutView.setOnClickListener(null);
			target.topLayout = null;
			target.etMobile = null;
			btnCancelView.setOnClickListener(null);
			target.btnCancel = null;
			btnOkView.setOnClickListener(null);
			target.btnOk = null;
			bottomLayoutView.setOnClickListener(null);
			target.bottomLayout = null;
	}
}
