package com.elvedex.huodi.activity.wuliu;

import android.view.View;

import butterknife.Unbinder;

import com.elvedex.huodi.R;

/**
 * Binds the views of FaHuoOrderDetailActivity; no click handlers are attached.
 */
public class FaHuoOrderDetailActivity$$ViewBinder<T extends FaHuoOrderDetailActivity> implements butterknife.internal.ViewBinder<T> {
  @Override public Unbinder bind(butterknife.internal.Finder finder, T target, Object source) {
    FaHuoOrderDetailUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.imageView1, "field 'imageView1'");
    target.imageView1 = finder.castView(view, R.id.imageView1, "field 'imageView1'");
    view = finder.findRequiredView(source, R.id.txtCsigeNamePhone, "field 'txtCsigeNamePhone'");
    target.txtCsigeNamePhone = finder.castView(view, R.id.txtCsigeNamePhone, "field 'txtCsigeNamePhone'");
    view = finder.findRequiredView(source, R.id.txtCsigeAddress, "field 'txtCsigeAddress'");
    target.txtCsigeAddress = finder.castView(view, R.id.txtCsigeAddress, "field 'txtCsigeAddress'");
    view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2'");
    target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.txtFaHuoLine, "field 'txtFaHuoLine'");
    target.txtFaHuoLine = finder.castView(view, R.id.txtFaHuoLine, "field 'txtFaHuoLine'");
    view = finder.findRequiredView(source, R.id.txtFaHuoTime, "field 'txtFaHuoTime'");
    target.txtFaHuoTime = finder.castView(view, R.id.txtFaHuoTime, "field 'txtFaHuoTime'");
    view = finder.findRequiredView(source, R.id.txtFaHuoGoodsInfo, "field 'txtFaHuoGoodsInfo'");
    target.txtFaHuoGoodsInfo = finder.castView(view, R.id.txtFaHuoGoodsInfo, "field 'txtFaHuoGoodsInfo'");
    view = finder.findRequiredView(source, R.id.txtFaHuoOrderId, "field 'txtFaHuoOrderId'");
    target.txtFaHuoOrderId = finder.castView(view, R.id.txtFaHuoOrderId, "field 'txtFaHuoOrderId'");
    view = finder.findRequiredView(source, R.id.txtFaHuoOrderStatus, "field 'txtFaHuoOrderStatus'");
    target.txtFaHuoOrderStatus = finder.castView(view, R.id.txtFaHuoOrderStatus, "field 'txtFaHuoOrderStatus'");
    view = finder.findRequiredView(source, R.id.txtFaHuoPrice, "field 'txtFaHuoPrice'");
    target.txtFaHuoPrice = finder.castView(view, R.id.txtFaHuoPrice, "field 'txtFaHuoPrice'");
    return unbinder;
  }

  protected FaHuoOrderDetailUnbinder<T> createUnbinder(T target) {
    return new FaHuoOrderDetailUnbinder<>(target);
  }
}
