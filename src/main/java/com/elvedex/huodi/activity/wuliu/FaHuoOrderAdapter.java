/*
 * Binds one shipment order per list row. convert casts each item to FaHuoOrderEntity, and
 * bindOrderItem fills the row's route, pickup time, goods summary, status, identifier and freight.
 * The whole order is also stored as JSON in the route view's tag, which OrderItemClickListener
 * reads to open the detail screen.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Context;
import android.text.Html;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.textbean.FaHuoOrderEntity;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.JsonUtil;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class FaHuoOrderAdapter extends QuickAdapter {
    final FaHuoOrderCallback listActivity;

    protected void bindOrderItem(BaseAdapterHelper helper, FaHuoOrderEntity order) {
        helper.setText(R.id.txtFaHuoLine, order.getShipLogogram()+" ->"+order.getCsigLogogram());
        // Strips a ".000" millisecond suffix so the value parses with the "yyyy-MM-dd HH:mm:ss"
        // pattern, then reformats it as month/day and hour:minute.
        helper.setText(R.id.txtFaHuoTime, StringUtils.TimeStamp2Date(StringUtils.getTimeStamp(order.getReceivingTime().replace(".000", ""), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));
        helper.setText(R.id.txtFaHuoGoodsInfo, order.getGoodsType()+" "+order.getQty()+"件  "+order.getWeight()+"公斤 "+order.getVolume()+"立方");

        // A waybill number that is non-empty and not the text "null" means the order already has a
        // waybill, so its waybill status and number are shown; otherwise the order status and the
        // pickup verification code are shown.
        if(!StringUtils.isEmpty(order.getFtid())&& !order.getFtid().equals("")&& !order.getFtid().equals("null") && !order.getFtid().equals(null)){
            helper.setText(R.id.txtFaHuoOrderStatus, order.getWaybillStatus());
            helper.setText(R.id.txtFaHuoOrderId, "运单号："+order.getFtid());
        }else {
            helper.setText(R.id.txtFaHuoOrderStatus, order.getOrderStatus());
            helper.setText(R.id.txtFaHuoOrderId, "接货验证码：" + Html.fromHtml("<font color='red'>"+order.getVerificationCode()+"</font>"));
        }

        // An empty freight value shows "暂无" instead of an amount with the yuan suffix.
        helper.setText(R.id.txtFaHuoPrice, "运费:" + (!StringUtils.isEmpty(order.getFreight()) ? order.getFreight() + "元" : "暂无"));
        // This tag is the handoff to the detail screen: OrderItemClickListener passes the string
        // on as the "OrderInfo" extra.
        helper.setTag(R.id.txtFaHuoLine, JsonUtil.beanToJson(order).toString());
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        FaHuoOrderEntity FaHuoOrderItem = (FaHuoOrderEntity) item;
        bindOrderItem(helper, FaHuoOrderItem);
    }

    FaHuoOrderAdapter(FaHuoOrderCallback listActivity, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.listActivity=listActivity;
    }
}
