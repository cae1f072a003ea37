/*
 * Wires the oil-card application form to an activity instance. bind looks up each required view by
 * id in the source and casts it into the target field of the same name. For the six clickable
 * views (date field, photo upload area, sample image, agreement checkbox, submit button and
 * agreement link), it also stores the view on a holder and attaches a click listener built from
 * this binder and the target. The holder from createHolder is returned as the Unbinder. Every
 * lookup is required, so the bound layout must contain all of these ids.
 */
package com.elvedex.huodi.activity.youka;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

public class YoukaApplyActivity$$ViewBinder<T extends YoukaApplyActivity> implements butterknife.internal.ViewBinder<T> {
  @Override
  public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The holder exists before any lookup so that each clickable view can be recorded on it right
    // after its field is set.
    YoukaApplyActivityBinder<T> binder = createHolder(target);
    View view;
    // Plain fields all follow one pattern: find the required view, then cast it. The description
    // string names the field in the finder's error text if either step fails.
    target.toolbar = (Toolbar) finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.etRealName = (EditText) finder.castView(finder.findRequiredView(source, R.id.etRealName, "field 'etRealName'"), R.id.etRealName, "field 'etRealName'");
    target.etMobile = (EditText) finder.castView(finder.findRequiredView(source, R.id.etMobile, "field 'etMobile'"), R.id.etMobile, "field 'etMobile'");
    target.etPlate = (EditText) finder.castView(finder.findRequiredView(source, R.id.etPlate, "field 'etPlate'"), R.id.etPlate, "field 'etPlate'");
    target.etCarType = (EditText) finder.castView(finder.findRequiredView(source, R.id.etCarType, "field 'etCarType'"), R.id.etCarType, "field 'etCarType'");
    target.etOwner = (EditText) finder.castView(finder.findRequiredView(source, R.id.etOwner, "field 'etOwner'"), R.id.etOwner, "field 'etOwner'");
    target.etAddress = (EditText) finder.castView(finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'"), R.id.etAddress, "field 'etAddress'");
    target.etCarUseType = (EditText) finder.castView(finder.findRequiredView(source, R.id.etCarUseType, "field 'etCarUseType'"), R.id.etCarUseType, "field 'etCarUseType'");
    target.etVIN = (EditText) finder.castView(finder.findRequiredView(source, R.id.etVIN, "field 'etVIN'"), R.id.etVIN, "field 'etVIN'");
    target.etFaDongJi = (EditText) finder.castView(finder.findRequiredView(source, R.id.etFaDongJi, "field 'etFaDongJi'"), R.id.etFaDongJi, "field 'etFaDongJi'");
    // A clickable view is looked up once into view and then reused for the cast, the holder field
    // and the listener, so all three refer to the same widget.
    view = finder.findRequiredView(source, R.id.etByDate, "field 'etByDate' and method 'onViewClicked'");
    target.etByDate = (EditText) finder.castView(view, R.id.etByDate, "field 'etByDate'");
    binder.etByDateView = view;
    view.setOnClickListener(new YoukaApplyFirstClickListener(this,target));
    target.tvVehicleImg = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_vehicle_img, "field 'tvVehicleImg'"), R.id.tv_vehicle_img, "field 'tvVehicleImg'");
    view = finder.findRequiredView(source, R.id.layoutBtnUploadImg, "field 'layoutBtnUploadImg' and method 'onViewClicked'");
    target.layoutBtnUploadImg = (LinearLayout) finder.castView(view, R.id.layoutBtnUploadImg, "field 'layoutBtnUploadImg'");
    binder.layoutBtnUploadImgView = view;
    view.setOnClickListener(new YoukaApplySecondClickListener(this,target));
    view = finder.findRequiredView(source, R.id.imgDemo, "field 'imgDemo' and method 'onViewClicked'");
    target.imgDemo = (ImageView) finder.castView(view, R.id.imgDemo, "field 'imgDemo'");
    binder.imgDemoView = view;
    view.setOnClickListener(new YoukaApplyThirdClickListener(this,target));
    // The preview image is bound only as a field; clicks go to the surrounding upload area
    // instead.
    target.imgAdd = (ImageView) finder.castView(finder.findRequiredView(source, R.id.imgAdd, "field 'imgAdd'"), R.id.imgAdd, "field 'imgAdd'");
    view = finder.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = (CheckBox) finder.castView(view, R.id.checkBox, "field 'checkBox'");
    binder.checkBoxView = view;
    view.setOnClickListener(new YoukaApplyFourthClickListener(this,target));
    view = finder.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = (Button) finder.castView(view, R.id.button, "field 'button'");
    binder.buttonView = view;
    view.setOnClickListener(new YoukaApplyFifthClickListener(this,target));
    view = finder.findRequiredView(source, R.id.txtBtnAgreement, "field 'txtBtnAgreement' and method 'onViewClicked'");
    target.txtBtnAgreement = (TextView) finder.castView(view, R.id.txtBtnAgreement, "field 'txtBtnAgreement'");
    binder.txtBtnAgreementView = view;
    view.setOnClickListener(new YoukaApplySixthClickListener(this,target));
    // Spinners are bound without listeners here; any adapters and selection handling are set up by
    // the activity after binding.
    target.spinner2 = (Spinner) finder.castView(finder.findRequiredView(source, R.id.spinner2, "field 'spinner2'"), R.id.spinner2, "field 'spinner2'");
    target.spinner3 = (Spinner) finder.castView(finder.findRequiredView(source, R.id.spinner3, "field 'spinner3'"), R.id.spinner3, "field 'spinner3'");
    target.spinner1 = (Spinner) finder.castView(finder.findRequiredView(source, R.id.spinner1, "field 'spinner1'"), R.id.spinner1, "field 'spinner1'");
    target.etOilCardSn = (EditText) finder.castView(finder.findRequiredView(source, R.id.etOilCardSn, "field 'etOilCardSn'"), R.id.etOilCardSn, "field 'etOilCardSn'");
    target.etIdNumber = (EditText) finder.castView(finder.findRequiredView(source, R.id.etIdNumber, "field 'etIdNumber'"), R.id.etIdNumber, "field 'etIdNumber'");
    // The returned holder carries the six clickable views stored above.
    return binder;
  }

  /**
   * Protected so that a subclass binder can supply a different holder type.
   */
  protected YoukaApplyActivityBinder<T> createHolder(T target) {
    return new YoukaApplyActivityBinder<T>(target);
  }
}
