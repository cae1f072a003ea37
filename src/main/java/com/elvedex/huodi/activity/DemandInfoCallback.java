/*
 * Fills the winning-bidder screen from the demand detail reply. It stores price, insurance price
 * and insurance id on the activity for later order creation, writes the demand's text fields, and
 * rebuilds the via-point container. For each via point, the loop adds a divider and a horizontal
 * row that holds an icon box and a text box. A failed request only dismisses the loading dialog;
 * on success the dialog is dismissed after parsing, whether or not parsing threw.
 */
package com.elvedex.huodi.activity;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import okhttp3.Request;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 读取货源信息callback
 */
class DemandInfoCallback extends ResponseHandler {
    final SelectWinningBidderActivity activity;

    DemandInfoCallback(SelectWinningBidderActivity activity){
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
        // These layout and view variables are declared once and reassigned on every via-point
        // iteration.
        LinearLayout.LayoutParams lp;
        ViewGroup.LayoutParams imageLp;
        LinearLayout passDataRow;
        ImageView passImageView;
        LinearLayout passImageBox;
        TextView passTextView;
        LinearLayout passTextBox;
        ImageView passDataDivider;
        try {
            JSONObject jsonResponse = new JSONObject(json);
            JSONObject infoObj = jsonResponse.getJSONObject("data").getJSONObject("info");

            //途经地址暂未使用，始终为null
            JSONArray passCityArr = null;
            // The empty-string check guards getJSONArray, which throws when pass_city holds an
            // empty string instead of an array.
            if(!infoObj.getString("pass_city").equals(""))
                infoObj.getJSONArray("pass_city");

            // These three values feed SubmitBidClickListener. It sends insurance_id only when it
            // is non-empty and insurance_price only when it is above zero, so an insurance price
            // of "0" adds no insurance_price parameter to the order.
            this.activity.price = Float.valueOf(infoObj.getString("price"));
            this.activity.insurancePrice = Float.valueOf(infoObj.getString("insurance_price"));
            this.activity.insuranceId = infoObj.getString("insurance_id");

            this.activity.demandSnText.setText(infoObj.getString("demand_sn"));
            this.activity.carTypeText.setText(infoObj.getString("car_type"));
            this.activity.goodsText.setText(infoObj.getString("goods_name") + " " + infoObj.getString("goods_weight") + "吨 " + infoObj.getString("goods_volume") + "方");
            this.activity.otherServiceText.setText(StringUtils.JsonStr2VlineStr(infoObj.getString("other_service")));
            this.activity.remarkText.setText(infoObj.getString("remark"));

            this.activity.distanceText.setText(infoObj.getString("distance"));
            this.activity.deliverTimeText.setText(StringUtils.TimeStamp2Date(infoObj.getString("deliver_time"), "yyyy-MM-dd"));

            // The total fields show the raw price and insurance price unchanged, not a sum or a
            // discounted figure.
            this.activity.priceText.setText(infoObj.getString("price"));
            this.activity.insurancePriceText.setText(infoObj.getString("insurance_price"));
            this.activity.totalPriceText.setText(infoObj.getString("price"));
            this.activity.totalInsurancePriceText.setText(infoObj.getString("insurance_price"));

            // The map address and the detail address are joined with CRLF so they show on two
            // lines; the end address below uses the same format.
            this.activity.startAddressText.setText(infoObj.getString("start_map_address") + "\r\n" + infoObj.getString("start_address"));
            this.activity.consignorText.setText(infoObj.getString("consignor") + " " + infoObj.getString("consignor_phone"));

            this.activity.endAddressText.setText(infoObj.getString("end_map_address") + "\r\n" + infoObj.getString("end_address"));
            this.activity.consigneeText.setText(infoObj.getString("consignee") + " " + infoObj.getString("consignee_phone"));

            //途经地址，TBD
            this.activity.passContainer.removeAllViews();
            if(passCityArr != null){
                this.activity.passContainer.setVisibility(View.VISIBLE);
                for(int i=0 ; i<passCityArr.length() ; i++){
                    passDataDivider = new ImageView(this.activity.mContext);
                    // Every view created in one iteration gets the loop index as its id, so ids
                    // repeat within a row and restart at 0 on each load.
                    passDataDivider.setId(i);
                    passDataDivider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    passDataDivider.setBackgroundColor(Color.parseColor("#e8e8e8"));
                    this.activity.passContainer.addView(passDataDivider);
                    //新建一行数据
                    passImageView = new ImageView(this.activity.mContext);
                    passImageView.setId(i);
                    // The 110 by 110 params have their width reset to 80, so the icon ends up 80
                    // pixels wide and 110 high.
                    imageLp = new ViewGroup.LayoutParams(110, 110);
                    imageLp.width = 80;
                    passImageView.setLayoutParams(imageLp);
                    passImageView.setImageResource(R.drawable.icon_d_tu);

                    passImageBox = new LinearLayout(this.activity.mContext);
                    passImageBox.setId(i);
                    // Both boxes in the row carry weight 1, so any leftover row width is split
                    // between the icon box and the text box.
                    passImageBox.setLayoutParams(new LinearLayout.LayoutParams(400, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    passImageBox.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                    passImageBox.setPadding(0, 10, 0, 10);
                    passImageBox.addView(passImageView);

                    passTextView = new TextView(this.activity.mContext);
                    passTextView.setId(i);
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
                    lp.setMargins(0, 10, 10, 0);
                    passTextView.setLayoutParams(lp);
                    // Each via point uses four JSON fields: map address and address on their own
                    // lines, then consignee name and phone together on a third line.
                    passTextView.setText(
                            passCityArr.getJSONObject(i).getString("pass_map_address") + "\r\n"
                                    + passCityArr.getJSONObject(i).getString("address") + "\r\n"
                                    + passCityArr.getJSONObject(i).getString("pass_consignee") + " "
                                    + passCityArr.getJSONObject(i).getString("pass_consignee_phone")
                    );
                    passTextBox = new LinearLayout(this.activity.mContext);
                    passTextBox.setId(i);
                    passTextBox.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    passTextBox.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
                    passTextBox.addView(passTextView);

                    passDataRow = new LinearLayout(this.activity.mContext);
                    // Rows keep LinearLayout's default horizontal orientation, so the icon box and
                    // text box sit side by side.
                    passDataRow.setHorizontalGravity(Gravity.NO_GRAVITY);
                    passDataRow.setId(i);
                    passDataRow.addView(passImageBox);
                    passDataRow.addView(passTextBox);

                    this.activity.passContainer.addView(passDataRow);
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This call sits outside the try so the loading dialog closes even when a JSON key is
        // missing.
        this.activity.loading.dismiss();
    }

};


/* DemandInfoCallback
 * 读取货源信息callback
 */
