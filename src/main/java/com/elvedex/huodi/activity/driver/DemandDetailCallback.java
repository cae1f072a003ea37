/*
 * Fills DemandDetailActivity with a freight demand's details once the detail request returns. The
 * reply's info object supplies detail, shipper, vehicleinfo, bidding and my_offer. Their values go
 * into the text views, the shipper's picture, the pass-route and bidding lists, and the tags of
 * the follow and call buttons. The handler also stores focusStatus, offerAmount and vehicleId on
 * the activity, sets the follow button to match is_focus, and disables offering once the driver
 * has an offer. The loading dialog is closed on success, on JSON errors and on network failure.
 */
package com.elvedex.huodi.activity.driver;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.ImageUtil;
import com.elvedex.huodi.utils.StringUtils;
import com.elvedex.huodi.utils.Utils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class DemandDetailCallback extends ResponseHandler {
    final DemandDetailActivity activity;

    DemandDetailCallback(DemandDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            // Every read uses a get method, so one missing key throws and leaves all later fields,
            // including the button states, untouched.
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            // Read only so that a reply without msg throws; the value is not used.
            data.getString("msg");
            if(code.equals("0")) {
                JSONObject info = data.getJSONObject("info");
                JSONObject detail = info.getJSONObject("detail");
                JSONObject shipper = info.getJSONObject("shipper");
                JSONObject vehicle = info.getJSONObject("vehicleinfo");
                JSONArray bidding = info.getJSONArray("bidding");
                String myOffer = info.getString("my_offer");
                activity.orderSn.setText(detail.getString("demand_sn"));
                activity.orderDistance.setText("约" + detail.getString("distance") + "公里");
                activity.carTypeImage.setImageResource(Utils.getCarTypeImg(detail.getString("car_type_id")));
                activity.carType.setText(detail.getString("car_type"));
                // Example: goods_name "Steel", goods_weight "2" and goods_volume "5" give "Steel
                // 2吨5方".
                activity.goodsInfo.setText(detail.getString("goods_name") + " " + detail.getString("goods_weight") + "吨" + detail.getString("goods_volume") + "方");
                activity.otherService.setText(StringUtils.JsonStr2VlineStr(detail.getString("other_service")));
                activity.remark.setText(detail.getString("remark"));
                activity.startArea.setText(detail.getString("start_map_address"));
                activity.startContact.setText(detail.getString("consignor") + " " + detail.getString("consignor_phone"));
                activity.endArea.setText(detail.getString("end_map_address"));
                activity.endContact.setText(detail.getString("consignee") + " " + detail.getString("consignee_phone"));
                activity.showPassRoutes(detail.getString("pass_city"));
                activity.deliverTime.setText(StringUtils.TimeStamp2Date(detail.getString("deliver_time"), "yyyy-MM-dd HH:mm"));
                activity.flTime.setText(StringUtils.friendly_time(StringUtils.TimeStamp2Date(detail.getString("add_time"), "yyyy-MM-dd HH:mm")));
                activity.price.setText(detail.getString("price"));
                activity.insurancePrice.setText(detail.getString("insurance_price"));
                ImageUtil.display(shipper.getString("portrait"), ((ImageView) activity.portraitImage));
                activity.shipperName.setText(shipper.getString("real_name"));
                activity.shipperArea.setText(detail.getString("city_name"));
                // The shipper's user id and account are stored on the button tags, so the click
                // handlers can read them from the view.
                activity.focusShipperButton.setTag(detail.getString("user_id"));
                activity.callShipperButton.setTag(shipper.getString("user_account"));
                activity.myRace.setText(myOffer);
                activity.vehicleInfo.setText(vehicle.getString("license_plate") + "/" + vehicle.getString("car_type") + "/" + vehicle.getString("vehicle_length") + "米/" + vehicle.getString("vehicle_load") + "吨");
                activity.showRaceDrivers(bidding);
                // The count shown is the length of the bidding array, so an empty array shows 0.
                activity.biddingCount.setText(String.valueOf(bidding.length()));
                // These three values are stored on the activity for use outside this handler.
                activity.focusStatus = shipper.getString("is_focus");
                activity.offerAmount = detail.getString("price");
                activity.vehicleId = vehicle.getString("vehicle_id");
                // Only "1" counts as followed; any other value, including "null", shows the blue
                // follow label.
                if(activity.focusStatus.equals("1")) {
                    activity.focusShipperButton.setText("取消关注");
                    activity.focusShipperButton.setBackgroundResource(R.drawable.shape_button_red);
                }
                else {
                    activity.focusShipperButton.setText("+关注");
                    activity.focusShipperButton.setBackgroundResource(R.drawable.shape_button_blue);
                }

                // The driver has already made an offer, so no further offer can be placed
                if(!myOffer.equals("暂未报价")) {
                    activity.racePriceButton.setEnabled(false);
                    activity.racePriceButton.setBackgroundColor(Color.GRAY);
                }

            }
            else {
                // A non-zero code leaves the earlier views in place and only shows a toast.
                Toast.makeText(activity.mContext, "数据读取错误，请重试！", 3000).show();
            }
        }
        catch(JSONException e) {
            // Parse errors are printed, but the user sees no message.
            e.printStackTrace();
        }

        this.activity.loading.dismiss();
    }
}
