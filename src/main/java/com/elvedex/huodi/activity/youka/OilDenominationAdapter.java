/*
 * Grid adapter for recharge denominations. Each cell shows the price with a 元 suffix and the
 * rebate points, and stores the denomination id as the rebate view's tag. convert delegates all
 * binding to bindDenomination.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilRechargeDenomination;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class OilDenominationAdapter extends QuickAdapter<OilRechargeDenomination> {
  final OilDenominationCallback callback;

  OilDenominationAdapter(OilDenominationCallback callback, Context context, int layoutResId,
      List<OilRechargeDenomination> data) {
    super(context, layoutResId, data);
    this.callback = callback;
  }

  protected void bindDenomination(BaseAdapterHelper helper, OilRechargeDenomination item) {
    helper.setText(R.id.tv_denomination_price, item.getDenomination_price() + "元");
    helper.setText(R.id.tv_rebate_integral, "返:" + item.getRebate_integral() + "积分");
    // Tags the rebate TextView with item.getId(), so code holding the cell's view can recover
    // which denomination it shows.
    helper.setTag(R.id.tv_rebate_integral, item.getId());
  }

  @Override
  protected void convert(BaseAdapterHelper helper, OilRechargeDenomination item) {
    bindDenomination(helper, item);
  }
}
