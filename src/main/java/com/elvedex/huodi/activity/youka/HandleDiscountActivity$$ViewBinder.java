package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.elvedex.huodi.R;

public class HandleDiscountActivity$$ViewBinder<T extends HandleDiscountActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HandleDiscountActivityBinder<T> unbinder = createUnbinder(target);
    View view;
    target.toolbar = finder.<Toolbar>castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.grdSetmeal = finder.<GridView>castView(finder.findRequiredView(source, R.id.grd_setmeal, "field 'grdSetmeal'"), R.id.grd_setmeal, "field 'grdSetmeal'");
    view = finder.findRequiredView(source, R.id.btn_by_set_meal, "field 'btnBySetMeal' and method 'onViewClicked'");
    target.btnBySetMeal = finder.<Button>castView(view, R.id.btn_by_set_meal, "field 'btnBySetMeal'");
    unbinder.btnBySetMealView = view;
    view.setOnClickListener(new HandleDiscountClickListener(this, target));
    return unbinder;
  }

  protected HandleDiscountActivityBinder<T> createUnbinder(T target) {
    return new HandleDiscountActivityBinder<T>(target);
  }
}
