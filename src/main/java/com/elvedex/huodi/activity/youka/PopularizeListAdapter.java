/*
 * Fills one referral row for each OilPopularize that PopularizeListCallback collected: the
 * portrait with a default fallback, the name tagged with the record id, the account, a
 * downline-count line and the creation time.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;
import android.text.TextUtils;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilPopularize;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class PopularizeListAdapter extends QuickAdapter {
    final PopularizeListCallback activity;

    PopularizeListAdapter(PopularizeListCallback activity, Context mContext, int listItemLayoutId, List mDatas) {
        super(mContext, listItemLayoutId, mDatas);
        this.activity = activity;
    }

    protected void bindItem(BaseAdapterHelper helper, OilPopularize obj) {
        if (!TextUtils.isEmpty(obj.getPortrait()) && !obj.getPortrait().equals("null")) {
            helper.setImageUrl(R.id.img_portrail, obj.getPortrait());
        } else {
            helper.setImageResource(R.id.img_portrail, R.mipmap.default_portrait);
        }
        // PopularizeItemClickListener reads this tag back and passes it as the parentUserId of the
        // next screen.
        helper.setTag(R.id.tv_real_name, obj.getId());
        helper.setText(R.id.tv_real_name, obj.getReal_name());
        helper.setText(R.id.tv_mobile, obj.getUser_account());
        String isPay = "";
        //未开通油卡时标记为待审核
        if (!obj.getIs_oil_card().equals("1")) {
            isPay = "(待审核)，";
        }
        // Example: is_oil_card "0" with secondary_total 3 gives "(待审核)，下线(3)个", and is_oil_card
        // "1" gives "下线(3)个".
        helper.setText(R.id.tv_money, isPay + "下线(" + obj.getSecondary_total() + ")个");
        helper.setText(R.id.tv_add_time, StringUtils.TimeStamp2Date(obj.getCreation_time(), "yyyy-MM-dd HH:mm:ss"));
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        bindItem(helper, (OilPopularize) item);
    }
}
