/*
 * Handles the driver order list response. Each item in data.info becomes an OrderEntity appended
 * to the activity's shared orders list, and then a new OrderListAdapter over that list is set on
 * the list view. isRefresh decides what an empty page means: a refresh clears the list and shows
 * the empty-data text, while load-more shows a toast saying there is nothing more. After a network
 * failure, a handled response or a JSON error, it ends the pull-to-refresh, clears isLoadingMore
 * and dismisses the loading dialog.
 */
package com.elvedex.huodi.activity.driver;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.OrderEntity;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.ui.quickadapter.QuickAdapter;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

/**
 * 获取订单列表
 */
class OrderListCallback extends ResponseHandler {

    final DriverOrderActivity activity;
    /**
     * True for a pull refresh and false for load-more; it is only checked when the page comes back
     * empty.
     */
    final boolean isRefresh;

    OrderListCallback(DriverOrderActivity activity, boolean isRefresh) {
        this.activity = activity;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // Ending the refresh and clearing isLoadingMore here keeps both from staying set after a
        // network failure.
        activity.orderListView.onRefreshComplete();
        activity.isLoadingMore = false;
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(final String response) {
        super.onSuccess(response);

        try {
            JSONObject result = new JSONObject(response);
            JSONObject data = result.getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");

            if (code.equals("0")) {
                // info must be a JSON array, or a JSONException skips the whole page.
                JSONArray postArr = data.getJSONArray("info");
                for (int i = 0; i < postArr.length(); i++) {
                    // currentOrder is an activity field used as scratch for each item; after the
                    // loop it holds the last order parsed.
                    activity.currentOrder = new OrderEntity();

                    activity.currentOrder.setId(postArr.getJSONObject(i).getString("id"));
                    activity.currentOrder.setOrderSn(postArr.getJSONObject(i).getString("order_sn"));
                    activity.currentOrder.setDemandId(postArr.getJSONObject(i).getString("demand_id"));
                    activity.currentOrder.setShipperUserId(postArr.getJSONObject(i).getString("shipper_user_id"));
                    activity.currentOrder.setCarOwnerUserId(postArr.getJSONObject(i).getString("car_owner_user_id"));
                    activity.currentOrder.setVehicleId(postArr.getJSONObject(i).getString("vehicle_id"));
                    activity.currentOrder.setOrderTime(postArr.getJSONObject(i).getString("order_time"));
                    activity.currentOrder.setOrderState(postArr.getJSONObject(i).getString("order_state"));
                    activity.currentOrder.setOrderAmount(postArr.getJSONObject(i).getString("order_amount"));
                    activity.currentOrder.setPreferentialAmount(postArr.getJSONObject(i).getString("preferential_amount"));
                    activity.currentOrder.setWalletMoney(postArr.getJSONObject(i).getString("wallet_money"));
                    activity.currentOrder.setCouponsId(postArr.getJSONObject(i).getString("coupons_id"));
                    activity.currentOrder.setInsuranceId(postArr.getJSONObject(i).getString("insurance_id"));
                    activity.currentOrder.setInsurancePrice(postArr.getJSONObject(i).getString("insurance_price"));
                    activity.currentOrder.setPayState(postArr.getJSONObject(i).getString("pay_state"));
                    activity.currentOrder.setPayWay(postArr.getJSONObject(i).getString("pay_way"));
                    activity.currentOrder.setRealPayAmount(postArr.getJSONObject(i).getString("real_pay_amount"));
                    activity.currentOrder.setCarTypeName(postArr.getJSONObject(i).getString("car_type_name"));
                    activity.currentOrder.setOrderRemark(postArr.getJSONObject(i).getString("order_remark"));
                    activity.currentOrder.setArrivalGoodsPictures(postArr.getJSONObject(i).getString("arrival_goods_pictures"));
                    activity.currentOrder.setThirdPartyId(postArr.getJSONObject(i).getString("third_party_id"));
                    activity.currentOrder.setAbnormalInstructions(postArr.getJSONObject(i).getString("abnormal_instructions"));
                    activity.currentOrder.setRealName(postArr.getJSONObject(i).getString("real_name"));
                    activity.currentOrder.setUserAccount(postArr.getJSONObject(i).getString("user_account"));
                    activity.currentOrder.setPortrait(postArr.getJSONObject(i).getString("portrait"));
                    activity.currentOrder.setScore(postArr.getJSONObject(i).getString("score"));
                    activity.currentOrder.setArea(postArr.getJSONObject(i).getString("area"));
                    activity.currentOrder.setDistance(postArr.getJSONObject(i).getString("distance"));
                    activity.currentOrder.setDeliverTime(postArr.getJSONObject(i).getString("deliver_time"));
                    activity.currentOrder.setGoodsName(postArr.getJSONObject(i).getString("goods_name"));
                    activity.currentOrder.setGoodsWeight(postArr.getJSONObject(i).getString("goods_weight"));
                    activity.currentOrder.setGoodsVolume(postArr.getJSONObject(i).getString("goods_volume"));
                    activity.currentOrder.setStartCityId(postArr.getJSONObject(i).getString("start_city_id"));
                    activity.currentOrder.setStartAddress(postArr.getJSONObject(i).getString("start_address"));
                    activity.currentOrder.setStartMapAddress(postArr.getJSONObject(i).getString("start_map_address"));
                    activity.currentOrder.setStartCoordinate(postArr.getJSONObject(i).getString("start_coordinate"));
                    activity.currentOrder.setEndCityId(postArr.getJSONObject(i).getString("end_city_id"));
                    activity.currentOrder.setEndAddress(postArr.getJSONObject(i).getString("end_address"));
                    activity.currentOrder.setEndMapAddress(postArr.getJSONObject(i).getString("end_map_address"));
                    activity.currentOrder.setEndCoordinate(postArr.getJSONObject(i).getString("end_coordinate"));
                    activity.currentOrder.setPassCity(postArr.getJSONObject(i).getString("pass_city"));
                    activity.currentOrder.setPassCoordinate(postArr.getJSONObject(i).getString("pass_coordinate"));
                    activity.currentOrder.setConsignor(postArr.getJSONObject(i).getString("consignor"));
                    activity.currentOrder.setConsignorPhone(postArr.getJSONObject(i).getString("consignor_phone"));
                    activity.currentOrder.setConsignee(postArr.getJSONObject(i).getString("consignee"));
                    activity.currentOrder.setConsigneePhone(postArr.getJSONObject(i).getString("consignee_phone"));
                    // other_service is converted through StringUtils before it is stored, unlike
                    // the detail screen, which converts it only when displaying it.
                    activity.currentOrder.setOtherService(StringUtils.JsonStr2VlineStr(postArr.getJSONObject(i).getString("other_service")));
                    activity.currentOrder.setPassCount(postArr.getJSONObject(i).getString("pass_count"));
                    activity.currentOrder.setDriverMoney(postArr.getJSONObject(i).getString("driver_money"));
                    // 退款金额
                    String refundMoney = "";
                    // Only refund is optional, and a missing refund is stored as "". Any other
                    // missing key throws JSONException and stops the loop. Orders appended before
                    // that stay in the list, but the adapter below is not rebuilt.
                    if (postArr.getJSONObject(i).has("refund")) {
                        refundMoney = postArr.getJSONObject(i).getString("refund");
                    }
                    activity.currentOrder.setRefund(refundMoney);

                    // Orders are appended, so successive pages build up in the same list.
                    activity.orders.add(activity.currentOrder);
                }

                // Each successful page builds a fresh adapter over the whole accumulated list
                // instead of updating the old one.
                QuickAdapter<OrderEntity> adapter = new OrderListAdapter(this, activity.mContext, R.layout.item_list_my_order, activity.orders);
                activity.orderListView.setAdapter(adapter);

                // 若没有获取到数据，则显示暂无数据
                if (postArr.length() > 0) {
                    activity.emptyDataText.setVisibility(View.GONE);
                } else {
                    if (isRefresh) {
                        // The adapter was built on this same list, so it is cleared after the
                        // adapter is set and then notified.
                        activity.orders.clear();
                        adapter.notifyDataSetChanged();
                        activity.emptyDataText.setVisibility(View.VISIBLE);
                    } else {
                        Toast.makeText(activity.mContext, "已经没有更多啦…", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // A non-zero code shows an error dialog with msg and leaves orders and the list
                // untouched.
                new SweetAlertDialog(activity.mContext, SweetAlertDialog.ERROR_TYPE)
                        .setTitleText("错误")
                        .setContentText(msg)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d(activity.TAG, e.getMessage().toString());
        }

        // 刷新完成
        activity.orderListView.onRefreshComplete();
        // 重新设置标志变量
        activity.isLoadingMore = false;
        activity.loading.dismiss();
    }
}
