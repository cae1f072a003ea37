/*
 * Fills each row of a referrer list from an OilReferrerList item, showing portrait, real name,
 * account, total litres and total points. The generic convert callback casts each item to that
 * type and passes it to bindItem.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;
import android.text.TextUtils;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilReferrerList;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class ReferrerListAdapter extends QuickAdapter {

    final ReferrerListCallback owner;

    ReferrerListAdapter(ReferrerListCallback owner, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.owner = owner;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindItem(helper, (OilReferrerList) item);
    }

    /**
     * If the portrait is empty or the literal string "null", the row gets the default portrait
     * image instead of loading a URL.
     */
    protected void bindItem(BaseAdapterHelper helper, OilReferrerList item) {
        if (!TextUtils.isEmpty(item.getPortrait()) && !item.getPortrait().equals("null")) {
            helper.setImageUrl(R.id.img_portrail, item.getPortrait());
        }else {
            helper.setImageResource(R.id.img_portrail,R.mipmap.default_portrait);
        }
        helper.setText(R.id.tv_real_name, item.getReal_name());
        helper.setText(R.id.tv_mobile, item.getUser_account());
        // Labels and units are added around the raw values, so a total amount of 12.5 shows text
        // ending in 12.5L.
        helper.setText(R.id.tv_money, "加油：" + item.getTotal_amount() + "L");
        helper.setText(R.id.tv_add_time, "消费：" + item.getTotal_price() + "油点");
    }

}
