/*
 * Binds each loaded OilCreditGoods to one list row: picture, name, value in yuan and price in
 * points. The goods id is stored as the name view's tag, which IntegralProductClickListener reads
 * back when a row is tapped.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;
import android.text.TextUtils;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilCreditGoods;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

/**
 * 积分商品列表适配器
 */
class IntegralProductAdapter extends QuickAdapter {

    final IntegralProductListCallback callback;

    IntegralProductAdapter(IntegralProductListCallback callback, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Items must be OilCreditGoods, otherwise the cast throws.
        this.bindGoods(helper, (OilCreditGoods) item);
    }

    protected void bindGoods(BaseAdapterHelper helper, OilCreditGoods mall) {
        // The image is only set when a picture URL is present.
        if (!TextUtils.isEmpty(mall.getProduct_pic()))
            helper.setImageUrl(R.id.item_goods_image, mall.getProduct_pic());
        helper.setText(R.id.item_tv_goods_name, mall.getProduct_name());
        helper.setTag(R.id.item_tv_goods_name, mall.getId());
        // For example, price 100 shows as "价值：100元" and integral 500 as "兑换价格：500积分".
        helper.setText(R.id.item_tv_price1, "价值：" + mall.getProduct_price() + "元");
        helper.setText(R.id.item_tv_goods_price, "兑换价格：" + mall.getProduct_integral() + "积分");
    }
}
