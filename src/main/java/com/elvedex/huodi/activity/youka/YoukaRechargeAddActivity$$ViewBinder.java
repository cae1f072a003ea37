/*
 * Binds the add-card screen: the toolbar, the card-number and mobile inputs, and the one button.
 * The button is also recorded on the unbinder and given a listener built from this binder and the
 * target.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

public class YoukaRechargeAddActivity$$ViewBinder<T extends YoukaRechargeAddActivity> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
        // The unbinder is created first so the button can be stored on it when it is found.
        YoukaRechargeAddActivityUnbinder<T> unbinder = createUnbinder(target);
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.etOilCardId = (EditText) finder.castView(finder.findRequiredView(source, R.id.etOilCardId, "field 'etOilCardId'"), R.id.etOilCardId, "field 'etOilCardId'");
        target.etMobile = (EditText) finder.castView(finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'"), R.id.etMobile, "field 'etMobile'");
        // If the id is missing, the lookup fails and reports both the field and the
        // `onViewClicked` method.
        View view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
        target.button = (Button) finder.castView(view, R.id.button, "field 'button'");
        unbinder.viewButton = view;
        view.setOnClickListener(new YoukaRechargeAddClickListener(this,
                target));
        return unbinder;
    }

    /**
     * `bind` returns whatever this yields, so an override changes the unbinder type.
     */
    protected YoukaRechargeAddActivityUnbinder<T> createUnbinder(T target) {
        return new YoukaRechargeAddActivityUnbinder<>(target);
    }
}
