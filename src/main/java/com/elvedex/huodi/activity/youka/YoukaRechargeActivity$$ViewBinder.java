/*
 * Binds the recharge screen's views into the target activity, one required view per field. Each
 * view is found by id in the source, cast to its field's type and assigned. For the six clickable
 * views, the view is also stored on the unbinder and given its own click listener, built from this
 * binder and the target. The unbinder that `bind` returns holds those six view references.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvedex.huodi.R;
import com.elvedex.huodi.ui.MyRadioGroup;
import com.youth.banner.Banner;

public class YoukaRechargeActivity$$ViewBinder<T extends YoukaRechargeActivity> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that each clickable view can be recorded on
        // it as soon as it is found.
        YoukaRechargeActivityUnbinder<T> unbinder = createUnbinder(target);
        // `findRequiredView` fails when the id is absent, and the quoted description goes into
        // that error. A layout without any of these ids makes binding stop at that view.
        target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The description names both the field and `onViewClicked`, so a missing view is reported
        // against both bindings.
        View view = finder.findRequiredView(source, R.id.tvBtnBindOilCard, "field 'tvBtnBindOilCard' and method 'onViewClicked'");
        target.tvBtnBindOilCard = (TextView) finder.castView(view, R.id.tvBtnBindOilCard, "field 'tvBtnBindOilCard'");
        // The clickable view is kept on the unbinder under its own field, next to the cast
        // reference stored on the target.
        unbinder.viewBindOilCard = view;
        // Each clickable view gets a distinct listener class, and each is constructed with this
        // binder and the target.
        view.setOnClickListener(new YoukaRechargeFirstClickListener(this,
                target));
        target.bindOilCardInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.bindOilCardInfo, "field 'bindOilCardInfo'"), R.id.bindOilCardInfo, "field 'bindOilCardInfo'");
        target.myRadioGroup = (MyRadioGroup) finder.castView(finder.findRequiredView(source, R.id.myRadioGroup, "field 'myRadioGroup'"), R.id.myRadioGroup, "field 'myRadioGroup'");
        // The local `view` is reused for every clickable view. It is saved on the unbinder and
        // given its listener before being reassigned at the next lookup.
        view = finder.findRequiredView(source, R.id.checkBox5, "field 'checkBox5' and method 'onViewClicked'");
        target.checkBox5 = (CheckBox) finder.castView(view, R.id.checkBox5, "field 'checkBox5'");
        unbinder.viewCheckBox = view;
        view.setOnClickListener(new YoukaRechargeSecondClickListener(this,
                target));
        view = finder.findRequiredView(source, R.id.tvBtnAgreement, "field 'tvBtnAgreement' and method 'onViewClicked'");
        target.tvBtnAgreement = (TextView) finder.castView(view, R.id.tvBtnAgreement, "field 'tvBtnAgreement'");
        unbinder.viewAgreement = view;
        view.setOnClickListener(new YoukaRechargeThirdClickListener(this,
                target));
        view = finder.findRequiredView(source, R.id.tvBtnQuestion, "field 'tvBtnQuestion' and method 'onViewClicked'");
        target.tvBtnQuestion = (TextView) finder.castView(view, R.id.tvBtnQuestion, "field 'tvBtnQuestion'");
        unbinder.viewQuestion = view;
        view.setOnClickListener(new YoukaRechargeFourthClickListener(this,
                target));
        view = finder.findRequiredView(source, R.id.tvBtnTel, "field 'tvBtnTel' and method 'onViewClicked'");
        target.tvBtnTel = (TextView) finder.castView(view, R.id.tvBtnTel, "field 'tvBtnTel'");
        unbinder.viewTel = view;
        view.setOnClickListener(new YoukaRechargeFifthClickListener(this,
                target));
        // Plain display views like this one are only assigned to the target: no unbinder field and
        // no listener.
        target.tvPayInfo = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvPayInfo, "field 'tvPayInfo'"), R.id.tvPayInfo, "field 'tvPayInfo'");
        view = finder.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = (Button) finder.castView(view, R.id.btnPay, "field 'btnPay'");
        unbinder.viewPay = view;
        view.setOnClickListener(new YoukaRechargeSixthClickListener(this,
                target));
        target.gridView = (GridView) finder.castView(finder.findRequiredView(source, R.id.gridView, "field 'gridView'"), R.id.gridView, "field 'gridView'");
        target.banner = (Banner) finder.castView(finder.findRequiredView(source, R.id.banner, "field 'banner'"), R.id.banner, "field 'banner'");
        // After this return, every field written above holds its view, and six of them are also
        // referenced by the unbinder.
        return unbinder;
    }

    /**
     * `bind` uses whatever this returns as its unbinder, so an override changes the type that
     * `bind` hands back.
     */
    protected YoukaRechargeActivityUnbinder<T> createUnbinder(T target) {
        return new YoukaRechargeActivityUnbinder<>(target);
    }
}
