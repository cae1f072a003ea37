/*
 * Releases YoukaApplyActivity's view references on unbind. It clears the click listeners of six
 * views (the date field, upload layout, demo image, checkbox, submit button and agreement text)
 * through the stored views, then nulls every bound field, including the three spinners. A second
 * unbind throws.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaApplyActivityBinder<T extends YoukaApplyActivity> implements Unbinder
{
	private T target;
	View imgDemoView;
	View txtBtnAgreementView;
	View buttonView;
	View etByDateView;
	View checkBoxView;
	View layoutBtnUploadImgView;


	protected YoukaApplyActivityBinder(T target)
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
			target.etRealName = null;
			target.etMobile = null;
			target.etPlate = null;
			target.etCarType = null;
			target.etOwner = null;
			target.etAddress = null;
			target.etCarUseType = null;
			target.etVIN = null;
			target.etFaDongJi = null;
			// etByDateView must hold the date view, since its listener is cleared before the field
			// is nulled; the same holds for the other five stored views.
			etByDateView.setOnClickListener(null);
			target.etByDate = null;
			target.tvVehicleImg = null;
			layoutBtnUploadImgView.setOnClickListener(null);
			target.layoutBtnUploadImg = null;
			imgDemoView.setOnClickListener(null);
			target.imgDemo = null;
			target.imgAdd = null;
			checkBoxView.setOnClickListener(null);
			target.checkBox = null;
			buttonView.setOnClickListener(null);
			target.button = null;
			txtBtnAgreementView.setOnClickListener(null);
			target.txtBtnAgreement = null;
			// The spinners have no click listeners to clear.
			target.spinner2 = null;
			target.spinner3 = null;
			target.spinner1 = null;
			target.etOilCardSn = null;
			target.etIdNumber = null;
	}
}
