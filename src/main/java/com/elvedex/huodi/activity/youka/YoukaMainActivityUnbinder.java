/*
 * Releases the bindings of a YoukaMainActivity. It detaches the click listeners from the eleven
 * views held in its fields and nulls the matching activity fields. It also nulls the toolbar,
 * tabs, pager, list, balance text and pull-to-refresh container, which have no listener. unbind
 * works once; afterwards the unbinder no longer references the activity.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;

public class YoukaMainActivityUnbinder<T extends YoukaMainActivity> implements Unbinder {
  private T target;

  /**
   * Each of these eleven View fields must be set before unbind runs, since releaseViews calls
   * setOnClickListener on them without a null check.
   */
  View btnBounsWithdrawView;

  View btnMyBonusView;

  View btnMyFansView;

  View imgBtnLeftView;

  View imgBtnRightView;

  View layoutBtnCarStationView;

  View layoutBtnInvitationView;

  View layoutBtnOilProfileView;

  View layoutBtnScanView;

  View layoutOilWalletView;

  View tvBtnServiceView;

  protected YoukaMainActivityUnbinder(T target) {
    this.target = target;
  }

  @Override
  public final void unbind() {
    // target is cleared after release, so a second call throws IllegalStateException instead of
    // dereferencing null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    releaseViews(target);
    target = null;
  }

  protected void releaseViews(T target) {
    target.toolbar = null;
    layoutBtnScanView.setOnClickListener(null);
    target.layoutBtnScan = null;
    layoutOilWalletView.setOnClickListener(null);
    target.layoutOilWallet = null;
    layoutBtnOilProfileView.setOnClickListener(null);
    target.layoutBtnOilProfile = null;
    target.tabLayout = null;
    imgBtnLeftView.setOnClickListener(null);
    target.imgBtnLeft = null;
    target.viewpager = null;
    imgBtnRightView.setOnClickListener(null);
    target.imgBtnRight = null;
    layoutBtnInvitationView.setOnClickListener(null);
    target.layoutBtnInvitation = null;
    btnMyFansView.setOnClickListener(null);
    target.btnMyFans = null;
    btnMyBonusView.setOnClickListener(null);
    target.btnMyBonus = null;
    btnBounsWithdrawView.setOnClickListener(null);
    target.btnBounsWithdraw = null;
    target.listView = null;
    layoutBtnCarStationView.setOnClickListener(null);
    target.layoutBtnCarStation = null;
    tvBtnServiceView.setOnClickListener(null);
    target.tvBtnService = null;
    target.tvYoukaBalance = null;
    target.pullToRefreshScrollView = null;
  }
}
