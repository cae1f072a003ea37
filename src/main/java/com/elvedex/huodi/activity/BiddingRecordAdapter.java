/*
 * Binds one bidding record to a row of the bidding record list. It fills the portrait, driver
 * name, car type, plate, score text, rating and order count, and wires the call and confirm
 * buttons. Each button listener is built with this adapter and the row's record. convert is the
 * QuickAdapter hook: it casts each item to BiddingRecordEntity and hands it to bindItem.
 */
package com.elvedex.huodi.activity;

import android.content.Context;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.BiddingRecordEntity;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;

import java.util.List;

class BiddingRecordAdapter extends QuickAdapter
{
    final BiddingRecordListCallback parent;
    BiddingRecordAdapter(BiddingRecordListCallback biddingrecordlistcallback, Context context, int i, List list)
    {
        super(context, i, list);
        parent = biddingrecordlistcallback;
    }


    protected void bindItem(BaseAdapterHelper baseadapterhelper, final BiddingRecordEntity o)
    {
        // When the portrait is empty or the literal text "null", the row gets the layout's image
        // back instead of keeping the previous image in a recycled row.
        if (!o.getPortrait().equals("") && !o.getPortrait().equals("null"))
        {
            baseadapterhelper.setImageUrl(R.id.item_vehicle_img, o.getPortrait());
        }
        else
        {
            baseadapterhelper.setImageUrl(R.id.item_vehicle_img, "");
        }
        baseadapterhelper.setText(R.id.item_tv_real_name, o.getRealName());
        baseadapterhelper.setText(R.id.item_tv_cartype, (new StringBuilder()).append(o.getCarType()).append("/").toString());
        baseadapterhelper.setText(R.id.item_tv_car_id, o.getLicensePlate());
        // The score string is shown with a fixed suffix. For example, a score of "4.5" is shown as
        // 4.5 followed by that suffix.
        baseadapterhelper.setText(R.id.item_tv_driver_score, (new StringBuilder()).append((new StringBuilder()).append("").append(o.getScore()).toString()).append("分").toString());
        baseadapterhelper.setText(R.id.item_tv_order_count, o.getOrderCount());
        // Float.parseFloat throws NumberFormatException for a non-numeric score such as an empty
        // string, so the server must send a number. "4.5" sets the rating to 4.5.
        baseadapterhelper.setRating(R.id.ratingBar2, Float.parseFloat(o.getScore()));
        baseadapterhelper.setOnClickListener(R.id.item_btn_call, new DriverCallClickListener(this, o));
        baseadapterhelper.setOnClickListener(R.id.item_btn_ok, new DemandPayClickListener(this, o));
    }

    @Override
    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj)
    {
        bindItem(baseadapterhelper, (BiddingRecordEntity)obj);
    }
}
