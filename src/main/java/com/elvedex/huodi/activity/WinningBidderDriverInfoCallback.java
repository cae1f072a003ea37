/*
 * Fills the driver card from the driver-info reply. Plate, real name and a combined car line come
 * from data.info.driver_details, the driver's account is bound to a click listener, and the
 * portrait is loaded when present. The loading dialog is dismissed on network failure and after
 * every success, including when parsing throws.
 */
package com.elvedex.huodi.activity;

import android.widget.ImageView;

import okhttp3.Request;

import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.ImageUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取司机信息callback
 */
class WinningBidderDriverInfoCallback extends ResponseHandler {
    final SelectWinningBidderActivity activity;

    WinningBidderDriverInfoCallback(SelectWinningBidderActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e){
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String json){
        super.onSuccess(json);

        try {
            JSONObject jsonResponse = new JSONObject(json);
            JSONObject infoObj = jsonResponse.getJSONObject("data").getJSONObject("info");
            JSONObject tempObj = infoObj.getJSONObject("driver_details");
            // label_list must be present as an array; otherwise getJSONArray throws and every
            // field below stays unset.
            infoObj.getJSONArray("label_list");
            this.activity.licensePlateText.setText(tempObj.getString("license_plate"));
            this.activity.realNameText.setText(tempObj.getString("real_name"));
            // Example: car_type "X", vehicle_length "9.6" and vehicle_load "20" display as
            // X/9.6米/20吨.
            this.activity.carInfoText.setText(tempObj.getString("car_type") +"/"+ tempObj.getString("vehicle_length") +"米/"+ tempObj.getString("vehicle_load") + "吨");
            final String UserAccount = tempObj.getString("user_account");
            // The account value goes to UserAccountClickListener along with this callback as
            // owner. Each load replaces any listener set by an earlier load.
            this.activity.driverAccountView.setOnClickListener(new UserAccountClickListener(this, UserAccount));

            //图片展示
            String imageUrl = "";
            // An empty string and the text "null" both mean no portrait, since org.json's
            // getString yields "null" for a JSON null. In that case the image view keeps its
            // current content.
            if(!tempObj.getString("portrait").equals("") && !tempObj.getString("portrait").equals("null")){
                imageUrl = tempObj.getString("portrait");
                ImageUtil.display(imageUrl, (ImageView) this.activity.driverPortraitView);
            }
        }
        catch (JSONException e) {
            e.printStackTrace();
        }

        this.activity.loading.dismiss();
    }

};


/* WinningBidderDriverInfoCallback
 * 读取司机信息callback
 */
