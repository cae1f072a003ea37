/*
 * Binds the shop main screen's views into a ShopMainActivity. Each view is looked up by id in
 * source, cast to its field type and assigned to target. The three radio buttons also each get
 * their own click listener built from this binder and target. They are held on the unbinder that
 * bind returns.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshScrollView;

public class ShopMainActivity$$ViewBinder<T extends ShopMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each radio button can be stored on it right after lookup;
    // createViewHolder can be overridden to supply another one.
    ShopMainActivityBinder<T> unbinder = createViewHolder(target);
    View view;
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.imgBanner = finder.<ImageView>castView(finder.findRequiredView(source, R.id.imgBanner, "field 'imgBanner'"), R.id.imgBanner, "field 'imgBanner'");
    // A missing id or a wrong widget type fails in findRequiredView or castView, with the
    // description string naming the field and the method.
    view = finder.findRequiredView(source, R.id.radioButton1, "field 'radioButton1' and method 'onViewClicked'");
    target.radioButton1 = finder.<RadioButton>castView(view, R.id.radioButton1, "field 'radioButton1'");
    unbinder.radioButton1View = view;
    view.setOnClickListener(new ShopMainFirstClickListener(this, target));
    view = finder.findRequiredView(source, R.id.radioButton2, "field 'radioButton2' and method 'onViewClicked'");
    target.radioButton2 = finder.<RadioButton>castView(view, R.id.radioButton2, "field 'radioButton2'");
    unbinder.radioButton2View = view;
    view.setOnClickListener(new ShopMainSecondClickListener(this, target));
    view = finder.findRequiredView(source, R.id.radioButton3, "field 'radioButton3' and method 'onViewClicked'");
    target.radioButton3 = finder.<RadioButton>castView(view, R.id.radioButton3, "field 'radioButton3'");
    unbinder.radioButton3View = view;
    view.setOnClickListener(new ShopMainThirdClickListener(this, target));
    target.pullToRefreshScrollView = finder.<PullToRefreshScrollView>castView(finder.findRequiredView(source, R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'"), R.id.pullToRefreshScrollView, "field 'pullToRefreshScrollView'");
    // The field tvNullData is bound from the layout id tv_null_data, so the field name and the id
    // name differ here.
    target.tvNullData = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_null_data, "field 'tvNullData'"), R.id.tv_null_data, "field 'tvNullData'");
    target.listView = finder.<ListView>castView(finder.findRequiredView(source, R.id.listView, "field 'listView'"), R.id.listView, "field 'listView'");
    return unbinder;
  }

  protected ShopMainActivityBinder<T> createViewHolder(T target) {
    return new ShopMainActivityBinder<T>(target);
  }
}
