/*
 * Binds rows of the order status timeline. The first row uses one layout variant and later rows
 * the other. Each status time is split into date and clock parts.
 */
package com.elvedex.huodi.activity.wuliu;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.textbean.FaHuoStatusEntity;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class OrderStatusAdapter extends QuickAdapter {
    final OrderDetailCallback detailCallback;

    protected void bindStatusItem(BaseAdapterHelper helper, FaHuoStatusEntity status) {
        // Position 0 shows layout_fahuo_status_1 and every later position shows
        // layout_fahuo_status_2, so the top entry is drawn differently from the rest.
        if(helper.getPosition()==0) {
            helper.setVisible(R.id.layout_fahuo_status_1, true);
            helper.setVisible(R.id.layout_fahuo_status_2, false);
        }else{
            helper.setVisible(R.id.layout_fahuo_status_1, false);
            helper.setVisible(R.id.layout_fahuo_status_2, true);
        }
        // A space after the first character splits a value like "date time.000": the first part
        // goes to txtStatusTime1, and the second loses ".000" for txtStatusTime2. With no space,
        // or only a leading space, both show "无".
        if(status.getTime().indexOf(" ")>0){
            String stringArray[] = status.getTime().split(" ");
            if(stringArray.length>1) {
                helper.setText(R.id.txtStatusTime1, stringArray[0]);
                helper.setText(R.id.txtStatusTime2, stringArray[1].replace(".000", ""));
            }
        }else{
            helper.setText(R.id.txtStatusTime1, "无");
            helper.setText(R.id.txtStatusTime2, "无");
        }

        helper.setText(R.id.txtStatusTitle, status.getTitle());
        helper.setText(R.id.txtStatusContent, status.getContent());

    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        FaHuoStatusEntity FaHuoStatusItem = (FaHuoStatusEntity) item;
        bindStatusItem(helper, FaHuoStatusItem);
    }

    OrderStatusAdapter(OrderDetailCallback detailCallback, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.detailCallback=detailCallback;
    }
}
