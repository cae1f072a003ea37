/*
 * Fills one consumption row for each OilConsumption that ConsumptionListCallback collected;
 * convert casts the item and bindItem writes the remark, type texts and time.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilConsumption;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class ConsumptionListAdapter extends QuickAdapter {
    final ConsumptionListCallback activity;

    ConsumptionListAdapter(ConsumptionListCallback activity, Context mContext, int listItemLayoutId, List mDatas) {
        super(mContext, listItemLayoutId, mDatas);
        this.activity = activity;
    }

    protected void bindItem(BaseAdapterHelper helper, OilConsumption obj) {
        // The record id is kept as a tag on the remark view, so the row itself carries it.
        helper.setTag(R.id.item_tv_remark, obj.getId());
        // The remark is followed, in full-width brackets, by the getTypeName text for selector
        // "1"; the amount view below uses selector "2" for the same type.
        helper.setText(R.id.item_tv_remark, obj.getRemark() + "（" + obj.getTypeName(obj.getType(), "1") + "）");
        helper.setText(R.id.item_tv_operation_time2, StringUtils.TimeStamp2Date(obj.getOperation_time(), "yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.item_tv_operation_amount, obj.getTypeName(obj.getType(), "2"));
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindItem(helper, (OilConsumption) item);
    }
}
