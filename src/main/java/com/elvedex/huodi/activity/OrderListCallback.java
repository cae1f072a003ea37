/*
 * Handles one page of the order-list reply for MyOrderActivity. Each entry of data.info becomes an
 * OrderEntity appended to the activity's orders list, and a new OrderListAdapter over that whole
 * list is then set on the list view. clearWhenEmpty decides what an empty page means. A non-zero
 * code shows msg in an error dialog. Every outcome, including network failure and parse errors,
 * completes the list view's refresh, resets isLoadingMore and closes the loading dialog.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.OrderEntity;
import com.elvedex.huodi.http.ResponseHandler;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class OrderListCallback extends ResponseHandler {
    final MyOrderActivity orderActivity;
    /**
     * Chosen by the caller per request. When true, an empty page clears the list and shows the
     * empty view; when false, it only shows a no-more toast.
     */
    final boolean clearWhenEmpty;

    OrderListCallback(MyOrderActivity paramMyOrderActivity, boolean paramBoolean) {
        this.orderActivity = paramMyOrderActivity;
        this.clearWhenEmpty = paramBoolean;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        // Runs the same three closing steps as the end of onSuccess, so isLoadingMore never stays
        // set after a failed request.
        super.onFailure(call, e);
        this.orderActivity.orderListView.onRefreshComplete();
        this.orderActivity.isLoadingMore = false;
        this.orderActivity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            // Expects a body shaped like {"data": {"code", "msg", "info"}}. A missing key throws
            // JSONException, which skips all UI updates below except completing the refresh and
            // dismissing the loading dialog.
            JSONObject localJSONObject1 = new JSONObject(response).getJSONObject("data");
            String str1 = localJSONObject1.getString("code");
            String str2 = localJSONObject1.getString("msg");
            // Any code other than "0" goes to the error dialog below without touching orders.
            if (str1.equals("0")) {
                JSONArray localJSONArray = localJSONObject1.getJSONArray("info");
                // Each entry is parsed into a fresh OrderEntity held in the activity's
                // currentOrder field. After the loop, currentOrder points at this page's last
                // entry, or at the previous one if the page was empty.
                for (int i = 0; i < localJSONArray.length(); i = i + 1) {
                    this.orderActivity.currentOrder = new OrderEntity();
                    // Every key read with getString must be present, and a JSON null is stored as
                    // the text "null". A missing key throws JSONException and abandons the rest of
                    // the page: entries already appended stay in orders, but no adapter is set for
                    // this response.
                    this.orderActivity.currentOrder.setId(localJSONArray.getJSONObject(i).getString("id"));
                    this.orderActivity.currentOrder.setOrderSn(localJSONArray.getJSONObject(i).getString("order_sn"));
                    this.orderActivity.currentOrder.setDemandId(localJSONArray.getJSONObject(i).getString("demand_id"));
                    this.orderActivity.currentOrder.setShipperUserId(localJSONArray.getJSONObject(i).getString("shipper_user_id"));
                    this.orderActivity.currentOrder.setCarOwnerUserId(localJSONArray.getJSONObject(i).getString("car_owner_user_id"));
                    this.orderActivity.currentOrder.setVehicleId(localJSONArray.getJSONObject(i).getString("vehicle_id"));
                    this.orderActivity.currentOrder.setOrderTime(localJSONArray.getJSONObject(i).getString("order_time"));
                    this.orderActivity.currentOrder.setOrderState(localJSONArray.getJSONObject(i).getString("order_state"));
                    this.orderActivity.currentOrder.setOrderAmount(localJSONArray.getJSONObject(i).getString("order_amount"));
                    this.orderActivity.currentOrder.setPreferentialAmount(localJSONArray.getJSONObject(i).getString("preferential_amount"));
                    this.orderActivity.currentOrder.setWalletMoney(localJSONArray.getJSONObject(i).getString("wallet_money"));
                    this.orderActivity.currentOrder.setCouponsId(localJSONArray.getJSONObject(i).getString("coupons_id"));
                    this.orderActivity.currentOrder.setInsuranceId(localJSONArray.getJSONObject(i).getString("insurance_id"));
                    this.orderActivity.currentOrder.setInsurancePrice(localJSONArray.getJSONObject(i).getString("insurance_price"));
                    this.orderActivity.currentOrder.setPayState(localJSONArray.getJSONObject(i).getString("pay_state"));
                    this.orderActivity.currentOrder.setPayWay(localJSONArray.getJSONObject(i).getString("pay_way"));
                    this.orderActivity.currentOrder.setRealPayAmount(localJSONArray.getJSONObject(i).getString("real_pay_amount"));
                    this.orderActivity.currentOrder.setCarTypeName(localJSONArray.getJSONObject(i).getString("car_type_name"));
                    this.orderActivity.currentOrder.setOrderRemark(localJSONArray.getJSONObject(i).getString("order_remark"));
                    this.orderActivity.currentOrder.setArrivalGoodsPictures(localJSONArray.getJSONObject(i).getString("arrival_goods_pictures"));
                    this.orderActivity.currentOrder.setThirdPartyId(localJSONArray.getJSONObject(i).getString("third_party_id"));
                    this.orderActivity.currentOrder.setAbnormalInstructions(localJSONArray.getJSONObject(i).getString("abnormal_instructions"));
                    this.orderActivity.currentOrder.setRealName(localJSONArray.getJSONObject(i).getString("real_name"));
                    this.orderActivity.currentOrder.setUserAccount(localJSONArray.getJSONObject(i).getString("user_account"));
                    this.orderActivity.currentOrder.setPortrait(localJSONArray.getJSONObject(i).getString("portrait"));
                    this.orderActivity.currentOrder.setScore(localJSONArray.getJSONObject(i).getString("score"));
                    this.orderActivity.currentOrder.setArea(localJSONArray.getJSONObject(i).getString("area"));
                    this.orderActivity.currentOrder.setLicensePlate(localJSONArray.getJSONObject(i).getString("license_plate"));
                    this.orderActivity.currentOrder.setVehicleLoad(localJSONArray.getJSONObject(i).getString("vehicle_load"));
                    this.orderActivity.currentOrder.setVehicleLength(localJSONArray.getJSONObject(i).getString("vehicle_length"));
                    this.orderActivity.currentOrder.setDistance(localJSONArray.getJSONObject(i).getString("distance"));
                    this.orderActivity.currentOrder.setDeliverTime(localJSONArray.getJSONObject(i).getString("deliver_time"));
                    this.orderActivity.currentOrder.setGoodsName(localJSONArray.getJSONObject(i).getString("goods_name"));
                    this.orderActivity.currentOrder.setGoodsWeight(localJSONArray.getJSONObject(i).getString("goods_weight"));
                    this.orderActivity.currentOrder.setGoodsVolume(localJSONArray.getJSONObject(i).getString("goods_volume"));
                    this.orderActivity.currentOrder.setStartCityId(localJSONArray.getJSONObject(i).getString("start_city_id"));
                    this.orderActivity.currentOrder.setStartAddress(localJSONArray.getJSONObject(i).getString("start_address"));
                    this.orderActivity.currentOrder.setStartMapAddress(localJSONArray.getJSONObject(i).getString("start_map_address"));
                    this.orderActivity.currentOrder.setStartCoordinate(localJSONArray.getJSONObject(i).getString("start_coordinate"));
                    this.orderActivity.currentOrder.setEndCityId(localJSONArray.getJSONObject(i).getString("end_city_id"));
                    this.orderActivity.currentOrder.setEndAddress(localJSONArray.getJSONObject(i).getString("end_address"));
                    this.orderActivity.currentOrder.setEndMapAddress(localJSONArray.getJSONObject(i).getString("end_map_address"));
                    this.orderActivity.currentOrder.setEndCoordinate(localJSONArray.getJSONObject(i).getString("end_coordinate"));
                    this.orderActivity.currentOrder.setPassCity(localJSONArray.getJSONObject(i).getString("pass_city"));
                    this.orderActivity.currentOrder.setPassCoordinate(localJSONArray.getJSONObject(i).getString("pass_coordinate"));
                    this.orderActivity.currentOrder.setConsignor(localJSONArray.getJSONObject(i).getString("consignor"));
                    this.orderActivity.currentOrder.setConsignorPhone(localJSONArray.getJSONObject(i).getString("consignor_phone"));
                    this.orderActivity.currentOrder.setConsignee(localJSONArray.getJSONObject(i).getString("consignee"));
                    this.orderActivity.currentOrder.setConsigneePhone(localJSONArray.getJSONObject(i).getString("consignee_phone"));
                    // other_service is stored already converted by JsonStr2VlineStr with no
                    // separator argument, whereas the detail screen passes "/".
                    this.orderActivity.currentOrder.setOtherService(StringUtils.JsonStr2VlineStr(localJSONArray.getJSONObject(i).getString("other_service")));
                    this.orderActivity.currentOrder.setPassCount(localJSONArray.getJSONObject(i).getString("pass_count"));
                    // refund is the only optional key: has() is checked first, and an order
                    // without it stores an empty string.
                    String refund = "";
                    if (localJSONArray.getJSONObject(i).has("refund")) {
                        refund = localJSONArray.getJSONObject(i).getString("refund");
                    }
                    this.orderActivity.currentOrder.setRefund(refund);
                    // Orders build up across responses; the only clear in this class is for an
                    // empty page with clearWhenEmpty set.
                    this.orderActivity.orders.add(this.orderActivity.currentOrder);
                }
                // A new adapter is built over the whole accumulated list on every response.
                OrderListAdapter localOrderListAdapter = new OrderListAdapter(this, this.orderActivity.mContext, R.layout.item_list_my_order, this.orderActivity.orders);
                // The adapter is set before the empty checks, so even an empty page installs an
                // adapter over the current orders.
                this.orderActivity.orderListView.setAdapter(localOrderListAdapter);
                // Only this page's entry count is checked, not the total. For example, a second
                // page with 0 entries and clearWhenEmpty false keeps the earlier orders and shows
                // the toast.
                if (localJSONArray.length() > 0) {
                    this.orderActivity.emptyDataView.setVisibility(View.GONE);
                } else if (this.clearWhenEmpty) {
                    // notifyDataSetChanged follows the clear so the adapter just set redraws with
                    // no rows.
                    this.orderActivity.orders.clear();
                    localOrderListAdapter.notifyDataSetChanged();
                    this.orderActivity.emptyDataView.setVisibility(View.VISIBLE);
                }
                else {
                    Toast.makeText(this.orderActivity.mContext, "已经没有更多啦…", Toast.LENGTH_SHORT).show();
                }
            } else {
                // Leaves orders and the list view untouched and shows the server's msg.
                new SweetAlertDialog(this.orderActivity.mContext, SweetAlertDialog.ERROR_TYPE).setTitleText("错误").setContentText(str2).show();
            }
        }
        catch (JSONException localJSONException) {
            localJSONException.printStackTrace();
            Log.d(this.orderActivity.TAG, localJSONException.getMessage().toString());
        }
        // These closing steps sit after the catch, so they run for success, for a non-zero code
        // and for parse errors alike.
        this.orderActivity.orderListView.onRefreshComplete();
        this.orderActivity.isLoadingMore = false;
        this.orderActivity.loading.dismiss();
    }
}
