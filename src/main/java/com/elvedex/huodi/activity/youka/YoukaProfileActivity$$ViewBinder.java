/*
 * Binds the profile screen's views into the activity's package-private fields and attaches click
 * listeners to the clickable views. bind first creates an unbinder. For each id it then looks the
 * view up in source, casts it to the field's type and stores it on target. For the eleven
 * clickable views it also stores the uncast View on the unbinder and sets a listener built from
 * this binder and target. Lookups use findRequiredView, which throws instead of leaving a null
 * field when an id is missing or has the wrong type.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

/**
 * T is bounded by YoukaProfileActivity, so the binder can write that activity's fields directly
 * and also serves its subclasses.
 */
public class YoukaProfileActivity$$ViewBinder<T extends YoukaProfileActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is bound.
        YoukaProfileActivityUnbinder<T> unbinder = this.createUnbinder(target);
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.tvOilCardid = finder.castView(finder.findRequiredView(source, R.id.tv_oil_cardid, "field 'tvOilCardid'"), R.id.tv_oil_cardid, "field 'tvOilCardid'");
        target.imgPortrail = finder.castView(finder.findRequiredView(source, R.id.img_portrail, "field 'imgPortrail'"), R.id.img_portrail, "field 'imgPortrail'");
        target.tvRealName = finder.castView(finder.findRequiredView(source, R.id.tv_real_name, "field 'tvRealName'"), R.id.tv_real_name, "field 'tvRealName'");
        target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
        // The description string names both the field and the click method onViewClicked, and
        // Butter Knife puts it in the exception message if the view is missing.
        View view = finder.findRequiredView(source, R.id.tv_referrer, "field 'tvReferrer' and method 'onViewClicked'");
        target.tvReferrer = finder.castView(view, R.id.tv_referrer, "field 'tvReferrer'");
        // The raw View is kept on the unbinder in addition to the typed field on target.
        unbinder.viewReferrer = view;
        // Each clickable view gets its own listener class, constructed with this binder and
        // target. For example, ProfileClickHandler1 serves the referrer text and
        // YoukaProfileFirstClickListener serves the credit shop button.
        view.setOnClickListener(new ProfileClickHandler1(this, target));
        view = finder.findRequiredView(source, R.id.layout_btn_invitation, "field 'layoutBtnInvitation' and method 'onViewClicked'");
        target.layoutBtnInvitation = finder.castView(view, R.id.layout_btn_invitation, "field 'layoutBtnInvitation'");
        unbinder.viewInvitation = view;
        view.setOnClickListener(new ProfileClickHandler4(this, target));
        view = finder.findRequiredView(source, R.id.btnApplyOilCard, "field 'btnApplyOilCard' and method 'onViewClicked'");
        target.btnApplyOilCard = finder.castView(view, R.id.btnApplyOilCard, "field 'btnApplyOilCard'");
        unbinder.viewApplyOilCard = view;
        view.setOnClickListener(new ProfileClickHandler5(this, target));
        view = finder.findRequiredView(source, R.id.btnMyPopularize, "field 'btnMyPopularize' and method 'onViewClicked'");
        target.btnMyPopularize = finder.castView(view, R.id.btnMyPopularize, "field 'btnMyPopularize'");
        unbinder.viewPopularize = view;
        view.setOnClickListener(new ProfileClickHandler6(this, target));
        view = finder.findRequiredView(source, R.id.btnMyShareOutBonus, "field 'btnMyShareOutBonus' and method 'onViewClicked'");
        target.btnMyShareOutBonus = finder.castView(view, R.id.btnMyShareOutBonus, "field 'btnMyShareOutBonus'");
        unbinder.viewShareOutBonus = view;
        view.setOnClickListener(new ProfileClickHandler7(this, target));
        view = finder.findRequiredView(source, R.id.btnMyConsumption, "field 'btnMyConsumption' and method 'onViewClicked'");
        target.btnMyConsumption = finder.castView(view, R.id.btnMyConsumption, "field 'btnMyConsumption'");
        unbinder.viewConsumption = view;
        view.setOnClickListener(new ProfileClickHandler8(this, target));
        view = finder.findRequiredView(source, R.id.btnMyRechargeOrder, "field 'btnMyRechargeOrder' and method 'onViewClicked'");
        target.btnMyRechargeOrder = finder.castView(view, R.id.btnMyRechargeOrder, "field 'btnMyRechargeOrder'");
        unbinder.viewRechargeOrder = view;
        view.setOnClickListener(new ProfileClickHandler9(this, target));
        view = finder.findRequiredView(source, R.id.btnCreditShop, "field 'btnCreditShop' and method 'onViewClicked'");
        target.btnCreditShop = finder.castView(view, R.id.btnCreditShop, "field 'btnCreditShop'");
        unbinder.viewCreditShop = view;
        view.setOnClickListener(new YoukaProfileFirstClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btnHandleDiscount, "field 'btnHandleDiscount' and method 'onViewClicked'");
        target.btnHandleDiscount = finder.castView(view, R.id.btnHandleDiscount, "field 'btnHandleDiscount'");
        unbinder.viewHandleDiscount = view;
        view.setOnClickListener(new YoukaProfileSecondClickListener(this, target));
        // tv_id_number is bound between two clickable views but only as a plain field, with no
        // listener and no unbinder entry.
        target.tvIdNumber = finder.castView(finder.findRequiredView(source, R.id.tv_id_number, "field 'tvIdNumber'"), R.id.tv_id_number, "field 'tvIdNumber'");
        view = finder.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onViewClicked'");
        target.btnShare = finder.castView(view, R.id.btnShare, "field 'btnShare'");
        unbinder.viewShare = view;
        view.setOnClickListener(new ProfileClickHandler2(this, target));
        view = finder.findRequiredView(source, R.id.btnShenzhouHuodi, "field 'btnShenzhouHuodi' and method 'onViewClicked'");
        target.btnShenzhouHuodi = finder.castView(view, R.id.btnShenzhouHuodi, "field 'btnShenzhouHuodi'");
        unbinder.viewAppEntry = view;
        view.setOnClickListener(new ProfileClickHandler3(this, target));
        return unbinder;
    }

    /**
     * bind calls this once per binding, and it is protected so a subclass binder can return its
     * own unbinder.
     */
    protected YoukaProfileActivityUnbinder<T> createUnbinder(T target) {
        return new YoukaProfileActivityUnbinder(target);
    }
}
