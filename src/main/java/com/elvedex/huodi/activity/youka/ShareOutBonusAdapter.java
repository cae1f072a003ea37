/*
 * Shows each OilShareOutBonus record as a row with mobile and title, remark, a plus-signed amount
 * and a formatted operation time. The convert callback casts each item to that type and passes it
 * to bindItem.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilShareOutBonus;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class ShareOutBonusAdapter extends QuickAdapter {

    final ShareOutBonusResponseCallback owner;

    ShareOutBonusAdapter(ShareOutBonusResponseCallback owner, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindItem(helper, (OilShareOutBonus) item);
    }

    protected void bindItem(BaseAdapterHelper helper, OilShareOutBonus item) {
        // 以记录id作为标签
        helper.setTag(R.id.item_tv_real_name_phone, item.getId());

        // A null mobile becomes an empty string, so the row then begins with a space before the
        // title.
        helper.setText(R.id.item_tv_real_name_phone, (item.getUser_mobile() != null ? item.getUser_mobile() : "") + " " + item.getTitle());
        helper.setText(R.id.item_tv_price_detail, item.getRemark());
        // The plus sign is always added, so an amount of 3.5 shows as +3.5.
        helper.setText(R.id.item_tv_price, "+" + item.getAmount());
        helper.setText(R.id.item_tv_time, StringUtils.TimeStamp2Date(item.getOperation_time(), "yyyy-MM-dd HH:mm:ss"));
    }
}
