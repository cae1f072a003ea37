/*
 * Binds one bonus record per list row. MyBonusCallback builds it over the activity's bonus list,
 * and QuickAdapter hands each item to convert, which casts it to OilBonusList and fills in
 * portrait, name, account, remark, signed amount and time.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;
import android.text.TextUtils;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilBonusList;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class BonusListAdapter extends QuickAdapter {
    final MyBonusCallback activity;

    BonusListAdapter(MyBonusCallback activity, Context mContext, int listItemLayoutId, List mDatas) {
        super(mContext, listItemLayoutId, mDatas);
        this.activity = activity;
    }

    protected void bindItem(BaseAdapterHelper helper, OilBonusList obj) {
        // A portrait equal to the text "null" counts as missing, like an empty one, and the row
        // falls back to the bundled default image.
        if (!TextUtils.isEmpty(obj.getPortrait()) && !obj.getPortrait().equals("null")) {
            helper.setImageUrl(R.id.img_portrail, obj.getPortrait());
        } else {
            helper.setImageResource(R.id.img_portrail, R.mipmap.default_portrait);
        }
        helper.setText(R.id.tv_real_name, obj.getReal_name());
        helper.setText(R.id.tv_mobile, obj.getUser_account());
        helper.setText(R.id.tv_remark, obj.getRemark());
        // Example: type "2" with amount "15.00" shows "-15.00", and type "1" with the same amount
        // shows "+15.00".
        String money = "+";
        //type=2 减钱，其余加钱
        if (obj.getType().equals("2")) {
            money = "-";
        }
        helper.setText(R.id.tv_money, money + obj.getAmount());
        helper.setText(R.id.tv_add_time, StringUtils.TimeStamp2Date(obj.getOperation_time(), "yyyy-MM-dd HH:mm"));
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindItem(helper, (OilBonusList) item);
    }
}
