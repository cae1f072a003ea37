/*
 * Fills one list row for each Setmeal in SetmealLoadCallback's list, writing the title, price,
 * per-litre discount and validity period as labelled text.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.Setmeal;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class SetmealAdapter extends QuickAdapter {
    final SetmealLoadCallback activity;

    SetmealAdapter(SetmealLoadCallback activity, Context mContext, int listItemLayoutId, List mDatas) {
        super(mContext, listItemLayoutId, mDatas);
        this.activity = activity;
    }

    protected void bindItem(BaseAdapterHelper helper, Setmeal obj) {
        helper.setText(R.id.tv_setmeal_title, obj.getSetmeal_title());
        // Example: price "300", commission "0.5" and validity "12" appear as "售价：300元",
        // "优惠：0.5元/升" and "有效期：12个月".
        helper.setText(R.id.tv_setmeal_price, "售价：" + obj.getSetmeal_price() + "元");
        helper.setText(R.id.tv_commission_amount, "优惠：" + obj.getCommission_amount() + "元/升");
        helper.setText(R.id.tv_label_period_validity, "有效期：" + obj.getLabel_period_validity() + "个月");
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Each item is cast to Setmeal, so the list given to this adapter must hold only Setmeal
        // objects.
        bindItem(helper, (Setmeal) item);
    }
}
