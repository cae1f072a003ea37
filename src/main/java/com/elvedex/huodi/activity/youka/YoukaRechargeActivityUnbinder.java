/*
 * Unbinder for the recharge screen. clearViews nulls the bound fields, including gridView and
 * banner, and detaches listeners from the six stored clickable views. After one unbind target is
 * null, so a repeat call throws IllegalStateException.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaRechargeActivityUnbinder<T extends YoukaRechargeActivity> implements Unbinder {
  /**
   * Each of these six views must be set before unbind, since clearViews calls setOnClickListener
   * on them without a null check.
   */
  View viewBindOilCard;
  View viewCheckBox;
  View viewAgreement;
  View viewQuestion;
  View viewTel;
  View viewPay;
  private T target;

  protected YoukaRechargeActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    clearViews(target);
    target = null;
  }

  protected void clearViews(T target) {
    target.toolbar = null;
    viewBindOilCard.setOnClickListener(null);
    target.tvBtnBindOilCard = null;
    target.bindOilCardInfo = null;
    target.myRadioGroup = null;
    viewCheckBox.setOnClickListener(null);
    target.checkBox5 = null;
    viewAgreement.setOnClickListener(null);
    target.tvBtnAgreement = null;
    viewQuestion.setOnClickListener(null);
    target.tvBtnQuestion = null;
    viewTel.setOnClickListener(null);
    target.tvBtnTel = null;
    target.tvPayInfo = null;
    viewPay.setOnClickListener(null);
    target.btnPay = null;
    target.gridView = null;
    target.banner = null;
  }
}
