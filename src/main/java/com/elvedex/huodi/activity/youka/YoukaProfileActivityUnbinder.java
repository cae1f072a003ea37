/*
 * Unbinds the profile screen. clearViews nulls each bound view field on the activity and removes
 * the click listener from all eleven stored clickable views. unbind works once: target is set to
 * null after the first clear, so a second call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaProfileActivityUnbinder<T extends YoukaProfileActivity> implements Unbinder {
  /**
   * These clickable views are kept so their listeners can be removed later. Each one must be
   * non-null when clearViews runs, because it is dereferenced there without a check.
   */
  View viewReferrer;
  View viewInvitation;
  View viewApplyOilCard;
  View viewPopularize;
  View viewShareOutBonus;
  View viewConsumption;
  View viewRechargeOrder;
  View viewCreditShop;
  View viewHandleDiscount;
  View viewShare;
  View viewAppEntry;
  private T target;

  protected YoukaProfileActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  /**
   * Protected so a subclass can clear extra bindings. The target used here is the argument, not
   * the field, which unbind nulls only afterwards.
   */
  protected void clearViews(T target) {
    target.toolbar = null;
    target.tvOilCardid = null;
    target.imgPortrail = null;
    target.tvRealName = null;
    target.tvMobile = null;
    viewReferrer.setOnClickListener(null);
    target.tvReferrer = null;
    viewInvitation.setOnClickListener(null);
    target.layoutBtnInvitation = null;
    viewApplyOilCard.setOnClickListener(null);
    target.btnApplyOilCard = null;
    viewPopularize.setOnClickListener(null);
    target.btnMyPopularize = null;
    viewShareOutBonus.setOnClickListener(null);
    target.btnMyShareOutBonus = null;
    viewConsumption.setOnClickListener(null);
    target.btnMyConsumption = null;
    viewRechargeOrder.setOnClickListener(null);
    target.btnMyRechargeOrder = null;
    viewCreditShop.setOnClickListener(null);
    target.btnCreditShop = null;
    viewHandleDiscount.setOnClickListener(null);
    target.btnHandleDiscount = null;
    target.tvIdNumber = null;
    viewShare.setOnClickListener(null);
    target.btnShare = null;
    viewAppEntry.setOnClickListener(null);
    target.btnShenzhouHuodi = null;
  }
}
