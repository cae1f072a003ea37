/*
 * Binds each CarTypeItem to a row of the driver's demand list. convert delegates to fillItem,
 * which fills the time, distances, addresses, vehicle type, price and tip, then sets the action
 * button from the order's status. The pickup distance uses the user position that
 * DriverDemandCallback stores on DriverMainActivity before it builds this adapter.
 */
package com.elvedex.huodi.activity.driver;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.CarTypeItem;
import com.elvedex.huodi.ui.quickadapter.BaseAdapterHelper;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.util.List;

class DemandOrderAdapter extends QuickAdapter<CarTypeItem> {

    final DriverDemandCallback parent;

    DemandOrderAdapter(DriverDemandCallback parent, Context context, int layoutResId, List<CarTypeItem> data) {
        super(context, layoutResId, data);
        this.parent = parent;
    }

    protected void fillItem(BaseAdapterHelper helper, CarTypeItem item) {
        LatLng startPoint = new LatLng(this.parent.activity.userGpsLat, this.parent.activity.userGpsLng);
        String myDistance = "未知";

        // 距离取货点的直线距离（公里）
        if (this.parent.activity.userGpsLat != 0 && !item.getStartCoordinate().equals("") && !item.getStartCoordinate().equals("null")) {
            // The coordinate is read as "latitude,longitude", matching LatLng's argument order;
            // for example "31.2,121.5" gives latitude 31.2.
            String[] startPosition = item.getStartCoordinate().toString().split(",");
            LatLng endPoint = new LatLng(Double.valueOf(startPosition[0]), Double.valueOf(startPosition[1]));
            // calculateLineDistance returns metres, so dividing by 1000 gives kilometres; for
            // example 2500 m becomes 2.5 before StringUtils.toDecimal formats it.
            myDistance = StringUtils.toDecimal(String.valueOf(AMapUtils.calculateLineDistance(startPoint, endPoint) / 1000));
        } else {
            Log.d(this.parent.activity.TAG, "userGpsLat:" + this.parent.activity.userGpsLat);
        }

        helper.setText(R.id.tv_order_datetime, StringUtils.TimeStamp2Date(item.getDeliverTime(), "yyyy-MM-dd HH:mm"));
        helper.setText(R.id.tv_order_my_distance, "取货" + myDistance + "公里");
        helper.setText(R.id.tv_order_distance, "全程" + item.getDistance() + "公里");

        helper.setText(R.id.tv_start_address, item.getStartMapAddress());
        helper.setText(R.id.tv_pass_address_count, "途径地" + item.getPassCount() + "个");
        helper.setText(R.id.tv_end_address, item.getEndMapAddress());

        helper.setText(R.id.item_tv_car_type, item.getCarType());
        helper.setText(R.id.tv_total_price, StringUtils.toDecimal(item.getPrice()) + "元");

        // Only a positive tip gets a label; otherwise the text is cleared, so a reused row shows
        // no tip left over from an earlier order.
        if (Float.valueOf(item.getTip().toString()) > 0) {
            helper.setText(R.id.tv_tip_price, "+" + StringUtils.toDecimal(item.getTip().toString(), "#") + "元小费");
        } else {
            helper.setText(R.id.tv_tip_price, "");
        }

        // Status "1" with isOffer 0 shows "抢单" and status "1" with isOffer 1 shows "等待中"; both
        // open the same detail screen. Status "2" shows "已完成".
        if (item.getStatus().equals("1") && item.getIsOffer() == 0) {
            helper.setText(R.id.btn_action_order, "抢单");
            helper.setBackgroundRes(R.id.btn_action_order, R.drawable.shape_button_blue);
            helper.setOnClickListener(R.id.btn_action_order, new DemandDetailClickListener(DemandOrderAdapter.this, item));
        } else if (item.getStatus().equals("1") && item.getIsOffer() == 1) {
            helper.setText(R.id.btn_action_order, "等待中");
            helper.setBackgroundRes(R.id.btn_action_order, R.drawable.shape_button_pink);
            helper.setOnClickListener(R.id.btn_action_order, new DemandWaitingClickListener(DemandOrderAdapter.this, item));
        } else if (item.getStatus().equals("2")) {
            helper.setText(R.id.btn_action_order, "已完成");
            helper.setBackgroundRes(R.id.btn_action_order, R.drawable.shape_button_gray);
            // The listener is removed so a completed row no longer opens the detail screen.
            helper.setOnClickListener(R.id.btn_action_order, null);
        }
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CarTypeItem item) {
        this.fillItem(helper, item);
    }
}
