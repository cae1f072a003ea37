/*
 * Binds a CouponEntity to each coupon row. convert casts the item and passes it to fillItem, which
 * writes the id, formatted amount, condition and end date, then picks the amount colors and the
 * background image from the coupon's state. In the "pay" source, fillItem also stores is_available
 * as the id view's tag, and CouponItemClickListener reads that tag back when a row is tapped.
 */
package com.elvedex.huodi.activity;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.CouponEntity;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class CouponAdapter extends QuickAdapter {
    final CouponListCallback parent;

    CouponAdapter(CouponListCallback callback, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.parent = callback;
    }

    protected void fillItem(BaseAdapterHelper adapterHelper, CouponEntity entity) {
        adapterHelper.setText(R.id.item_tv_id, entity.getId());
        adapterHelper.setText(R.id.item_tv_amount, StringUtils.toDecimal(entity.getAmount(), "#"));
        adapterHelper.setText(R.id.item_tv_condition, entity.getCondition());
        adapterHelper.setText(R.id.item_tv_end_time, entity.getEndTime());
        // The tag is set only in pay mode, which is also the only mode in which CouponListCallback
        // attaches CouponItemClickListener.
        if (this.parent.activity.source.equals("pay")) {
            adapterHelper.setTag(R.id.item_tv_id, entity.getIsAvailable());
        }
        // Gray marks a state other than "1", or is_available "0" in pay mode; for example, state
        // "1" with is_available "0" is gray in pay mode and accent-colored otherwise.
        if (!entity.getState().equals("1") || (this.parent.activity.source.equals("pay") && entity.getIsAvailable().equals("0"))) {
            adapterHelper.setTextColorRes(R.id.item_tv_price_unit, R.color.text_color_gray);
            adapterHelper.setTextColorRes(R.id.item_tv_amount, R.color.text_color_gray);
        } else {
            adapterHelper.setTextColorRes(R.id.item_tv_price_unit, R.color.colorAccent);
            adapterHelper.setTextColorRes(R.id.item_tv_amount, R.color.colorAccent);
        }
        // State "2" and state "3" each get their own background image; other states have none.
        if (entity.getState().equals("2")) {
            adapterHelper.setImageResource(R.id.item_coupon_back_img, R.mipmap.coupon_icon_yiguoqi_123px);
        } else if (entity.getState().equals("3")) {
            adapterHelper.setImageResource(R.id.item_coupon_back_img, R.mipmap.coupon_icon_yishiyong_123px);
        } else {
            adapterHelper.setImageResource(R.id.item_coupon_back_img, 0);
        }
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        fillItem(helper, (CouponEntity) item);
    }
}
