/*
 * Binds each OilShopOrderGoods exchange record to one row: picture, name, winning time, points
 * paid with quantity, and release state with optional delivery details. The order id is stored as
 * the name view's tag.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Context;
import android.text.TextUtils;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.youkaEntity.OilShopOrderGoods;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

/**
 * 兑换记录列表适配器
 */
class ShopOrderAdapter extends QuickAdapter {

    final ShopOrderListCallback callback;

    ShopOrderAdapter(ShopOrderListCallback callback, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.callback = callback;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Items must be OilShopOrderGoods, otherwise the cast throws.
        this.bindOrder(helper, (OilShopOrderGoods) item);
    }

    protected void bindOrder(BaseAdapterHelper helper, OilShopOrderGoods mall) {
        if (!TextUtils.isEmpty(mall.getProduct_pic()))
            helper.setImageUrl(R.id.item_goods_image, mall.getProduct_pic());
        helper.setText(R.id.item_tv_goods_name, mall.getProduct_name());
        helper.setTag(R.id.item_tv_goods_name, mall.getId());
        // The winning time goes through StringUtils.TimeStamp2Date with the pattern yyyy-MM-dd
        // HH:mm:ss.
        helper.setText(R.id.item_tv_small_title, "时间：" + StringUtils.TimeStamp2Date(mall.getWinning_time(),"yyyy-MM-dd HH:mm:ss"));
        helper.setText(R.id.item_tv_price1, "消费：" + mall.getPay_integral() + "积分，数量：" + mall.getOrder_number() );
        // Delivery details are added only when express_sn is non-empty. With name N and number 123
        // the line reads "状态：" plus the state name plus "N【123】"; otherwise it shows the state
        // name alone.
        helper.setText(R.id.item_tv_goods_price, "状态：" + mall.getReleaseStateName()+""+(TextUtils.isEmpty(mall.getExpress_sn())?"":mall.getExpress_name()+"【"+mall.getExpress_sn()+"】"));
    }
}
