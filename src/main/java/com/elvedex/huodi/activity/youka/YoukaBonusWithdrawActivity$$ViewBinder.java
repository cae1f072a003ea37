/*
 * Fills the nine view fields of a YoukaBonusWithdrawActivity from source. Each field is found by
 * resource id with findRequiredView and cast with castView. Three clickable views, the
 * withdraw-all text, the no-bind text and the withdraw button, pass through a shared local
 * variable. Each is saved on the unbinder and given a listener class of its own, built from this
 * binder and the target. The unbinder is made before any lookup and returned once every field is
 * set.
 */
package com.elvedex.huodi.activity.youka;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class YoukaBonusWithdrawActivity$$ViewBinder<T extends com.elvedex.huodi.activity.youka.YoukaBonusWithdrawActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    YoukaBonusWithdrawUnbinder<T> unbinder = createUnbinder(target);
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.etWithdrawNum = finder.castView(finder.findRequiredView(source, R.id.et_withdraw_num, "field 'etWithdrawNum'"), R.id.et_withdraw_num, "field 'etWithdrawNum'");
    target.tvBalance = finder.castView(finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'"), R.id.tv_balance, "field 'tvBalance'");
    View view;
    view = finder.findRequiredView(source, R.id.tv_btn_withdraw_all, "field 'tvBtnWithdrawAll' and method 'onViewClicked'");
    target.tvBtnWithdrawAll = finder.castView(view, R.id.tv_btn_withdraw_all, "field 'tvBtnWithdrawAll'");
    unbinder.withdrawAllView = view;
    view.setOnClickListener(new YoukaBonusWithdrawClickListener(this,target ));
    // The local view is reused here. The previous view was already saved as withdrawAllView, so
    // reassigning the local loses nothing.
    view = finder.findRequiredView(source, R.id.tv_no_bind, "field 'tvNoBind' and method 'onViewClicked'");
    target.tvNoBind = finder.castView(view, R.id.tv_no_bind, "field 'tvNoBind'");
    unbinder.noBindView = view;
    view.setOnClickListener(new YoukaBonusWithdrawAllClickListener(this,target ));
    target.imgWechatPortrail = finder.castView(finder.findRequiredView(source, R.id.img_wechat_portrail, "field 'imgWechatPortrail'"), R.id.img_wechat_portrail, "field 'imgWechatPortrail'");
    target.tvWechatName = finder.castView(finder.findRequiredView(source, R.id.tv_wechat_name, "field 'tvWechatName'"), R.id.tv_wechat_name, "field 'tvWechatName'");
    target.layoutWechatInfo = finder.castView(finder.findRequiredView(source, R.id.layout_wechat_info, "field 'layoutWechatInfo'"), R.id.layout_wechat_info, "field 'layoutWechatInfo'");
    // This is the last of the three clickable views. It is stored as withdrawView and wired to
    // YoukaBonusWithdrawSubmitClickListener.
    view = finder.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClicked'");
    target.btnWithdraw = finder.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'");
    unbinder.withdrawView = view;
    view.setOnClickListener(new YoukaBonusWithdrawSubmitClickListener(this,target ));
    return unbinder;
  }

  /**
   * This is the factory for the unbinder. bind calls it before any lookup, so a subclass can
   * supply its own YoukaBonusWithdrawUnbinder.
   */
  protected YoukaBonusWithdrawUnbinder<T> createUnbinder(T target) {
    return new YoukaBonusWithdrawUnbinder<>(target);
  }
}
