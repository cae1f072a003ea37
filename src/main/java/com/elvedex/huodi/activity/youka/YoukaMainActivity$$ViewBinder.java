package com.elvedex.huodi.activity.youka;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

/**
 * Binds 17 fields of YoukaMainActivity. Eleven of them also get a click listener, numbered 1 to 11
 * in the order bound here, and all route to onViewClicked. findRequiredView throws if any id is
 * missing from the layout.
 */
public class YoukaMainActivity$$ViewBinder<T extends YoukaMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    YoukaMainActivityUnbinder<T> unbinder = createUnbinder(target);
    // Reused for each clickable view: it is looked up, cast into the field, stored on the
    // unbinder, then given its listener.
    View view;
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    // The description names both the field and the method, so a missing-view error mentions both.
    view = finder.findRequiredView(source, R.id.layout_btn_scan, "field 'layoutBtnScan' and method 'onViewClicked'");
    target.layoutBtnScan = finder.<LinearLayout>castView(view, R.id.layout_btn_scan, "field 'layoutBtnScan'");
    unbinder.layoutBtnScanView = view;
    view.setOnClickListener(new YoukaMainClickListener1(this, target));
    view = finder.findRequiredView(source, R.id.layout_oil_wallet, "field 'layoutOilWallet' and method 'onViewClicked'");
    target.layoutOilWallet = finder.<LinearLayout>castView(view, R.id.layout_oil_wallet, "field 'layoutOilWallet'");
    unbinder.layoutOilWalletView = view;
    view.setOnClickListener(new YoukaMainClickListener2(this, target));
    view = finder.findRequiredView(source, R.id.layout_btn_oil_profile, "field 'layoutBtnOilProfile' and method 'onViewClicked'");
    target.layoutBtnOilProfile = finder.<LinearLayout>castView(view, R.id.layout_btn_oil_profile, "field 'layoutBtnOilProfile'");
    unbinder.layoutBtnOilProfileView = view;
    view.setOnClickListener(new YoukaMainClickListener3(this, target));
    // Fields without a click handler are looked up and cast in one step and get no unbinder
    // reference.
    target.tabLayout = finder.<TabLayout>castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.img_btn_left, "field 'imgBtnLeft' and method 'onViewClicked'");
    target.imgBtnLeft = finder.<ImageView>castView(view, R.id.img_btn_left, "field 'imgBtnLeft'");
    unbinder.imgBtnLeftView = view;
    view.setOnClickListener(new YoukaMainClickListener4(this, target));
    // The arrow handlers read this pager's adapter and current item, so it must be bound.
    target.viewpager = finder.<ViewPager>castView(finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"), R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.img_btn_right, "field 'imgBtnRight' and method 'onViewClicked'");
    target.imgBtnRight = finder.<ImageView>castView(view, R.id.img_btn_right, "field 'imgBtnRight'");
    unbinder.imgBtnRightView = view;
    view.setOnClickListener(new YoukaMainClickListener5(this, target));
    view = finder.findRequiredView(source, R.id.layout_btn_invitation, "field 'layoutBtnInvitation' and method 'onViewClicked'");
    target.layoutBtnInvitation = finder.<LinearLayout>castView(view, R.id.layout_btn_invitation, "field 'layoutBtnInvitation'");
    unbinder.layoutBtnInvitationView = view;
    view.setOnClickListener(new YoukaMainClickListener6(this, target));
    view = finder.findRequiredView(source, R.id.btn_my_fans, "field 'btnMyFans' and method 'onViewClicked'");
    target.btnMyFans = finder.<Button>castView(view, R.id.btn_my_fans, "field 'btnMyFans'");
    unbinder.btnMyFansView = view;
    view.setOnClickListener(new YoukaMainClickListener7(this, target));
    view = finder.findRequiredView(source, R.id.btn_my_bonus, "field 'btnMyBonus' and method 'onViewClicked'");
    target.btnMyBonus = finder.<Button>castView(view, R.id.btn_my_bonus, "field 'btnMyBonus'");
    unbinder.btnMyBonusView = view;
    view.setOnClickListener(new YoukaMainClickListener8(this, target));
    // The "bouns" spelling must match both the layout id and the field name in YoukaMainActivity.
    view = finder.findRequiredView(source, R.id.btn_bouns_withdraw, "field 'btnBounsWithdraw' and method 'onViewClicked'");
    target.btnBounsWithdraw = finder.<Button>castView(view, R.id.btn_bouns_withdraw, "field 'btnBounsWithdraw'");
    unbinder.btnBounsWithdrawView = view;
    view.setOnClickListener(new YoukaMainClickListener9(this, target));
    // listView and tvYoukaBalance only display data and get no listener.
    target.listView = finder.<ListView>castView(finder.findRequiredView(source, R.id.list_view, "field 'listView'"), R.id.list_view, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_btn_car_station, "field 'layoutBtnCarStation' and method 'onViewClicked'");
    target.layoutBtnCarStation = finder.<LinearLayout>castView(view, R.id.layout_btn_car_station, "field 'layoutBtnCarStation'");
    unbinder.layoutBtnCarStationView = view;
    view.setOnClickListener(new YoukaMainClickListener10(this, target));
    view = finder.findRequiredView(source, R.id.tv_btn_service, "field 'tvBtnService' and method 'onViewClicked'");
    target.tvBtnService = finder.<TextView>castView(view, R.id.tv_btn_service, "field 'tvBtnService'");
    unbinder.tvBtnServiceView = view;
    view.setOnClickListener(new YoukaMainClickListener11(this, target));
    target.tvYoukaBalance = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_youka_balance, "field 'tvYoukaBalance'"), R.id.tv_youka_balance, "field 'tvYoukaBalance'");
    target.pullToRefreshScrollView = finder.<PullToRefreshScrollView>castView(finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'"), R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    // Returned so the caller can later undo these bindings.
    return unbinder;
  }

  protected YoukaMainActivityUnbinder<T> createUnbinder(T target) {
    return new YoukaMainActivityUnbinder<T>(target);
  }
}
