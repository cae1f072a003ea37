/*
 * Adapter for the list of purchased oil-card discount packages; convert delegates to bindRecord,
 * which fills five text views from one UserOilDiscountListInfo.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.UserOilDiscountListInfo;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class DiscountListAdapter extends QuickAdapter<UserOilDiscountListInfo> {
    final DiscountListCallback parent;

    DiscountListAdapter(DiscountListCallback parent, Context context, int layoutResId, List<UserOilDiscountListInfo> data) {
        super(context, layoutResId, data);
        this.parent = parent;
    }

    /**
     * Labels and units are wrapped around the raw values: a pay price of 100 shows "支付：100元", a
     * commission of 0.5 shows "优惠：0.5元/升", and validity shows the start time, " 到 ", then the end
     * time.
     */
    protected void bindRecord(BaseAdapterHelper helper, UserOilDiscountListInfo selectedInfo) {
        helper.setText(R.id.tv_setmeal_title, selectedInfo.getSetmeal_title());
        helper.setText(R.id.tv_setmeal_price, "支付：" + selectedInfo.getPay_price() + "元");
        helper.setText(R.id.tv_commission_amount, "优惠：" + selectedInfo.getCommission_amount() + "元/升");
        helper.setText(R.id.tv_pay_time, "购买时间：" + selectedInfo.getPay_time());
        helper.setText(R.id.tv_label_period_validity, "有效期：" + selectedInfo.getStart_time() + " 到 " + selectedInfo.getEnd_time());
    }

    @Override
    protected void convert(BaseAdapterHelper helper, UserOilDiscountListInfo item) {
        bindRecord(helper, item);
    }
}
