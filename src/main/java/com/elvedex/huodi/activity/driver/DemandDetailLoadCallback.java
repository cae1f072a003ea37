/*
 * Fills DriverGetDemandDetailActivity once the demand detail request returns and sets up its
 * actions. The demand status and the driver's my_offer choose the bottom button. An open demand
 * with no offer gives an enabled grab button that starts the confirm dialog, an offer on an open
 * demand shows waiting, and status "2" shows completed. The handler then shows the shipper, route,
 * price and pass cities. It keeps the shipper account in extraPoint and the three coordinates in
 * startPoint, passPoint and endPoint for the click listeners. A non-zero code shows the server
 * message and closes the screen.
 */
package com.elvedex.huodi.activity.driver;

import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class DemandDetailLoadCallback extends ResponseHandler {
    final DriverGetDemandDetailActivity activity;

    DemandDetailLoadCallback(DriverGetDemandDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if(code.equals("0")) {
                JSONObject detail = data.getJSONObject("info").getJSONObject("detail");
                JSONObject shipper = data.getJSONObject("info").getJSONObject("shipper");
                String myOffer = data.getJSONObject("info").getString("my_offer");
                // Example: status "1" with my_offer "暂未报价" goes to the else branch and enables
                // grabbing. Status "1" with any other offer shows waiting, status "2" shows
                // completed, and any other status leaves the button unchanged.
                if(!detail.getString("status").equals("1") || !myOffer.equals("暂未报价")) {
                    if(detail.getString("status").equals("1") && !myOffer.equals("暂未报价")) {
                        this.activity.bottomButton.setText("等待中");
                        this.activity.bottomButton.setEnabled(false);
                        this.activity.bottomButton.setBackgroundResource(R.color.pink);
                    }
                    else if(detail.getString("status").equals("2")) {
                        this.activity.bottomButton.setText("已完成");
                        this.activity.bottomButton.setEnabled(false);
                        this.activity.bottomButton.setBackgroundResource(R.color.color_b2b2b2);
                    }
                }
                else {
                    this.activity.bottomButton.setText("立即抢单");
                    this.activity.bottomButton.setEnabled(true);
                    this.activity.bottomButton.setBackgroundResource(R.color.btn_blue_pressed);
                    // The listener holds this handler and reaches the activity through it, so the
                    // grab confirmation can later call submitOffer.
                    this.activity.bottomButton.setOnClickListener(new GrabClickListener(this));
                }

                // Stored before the name check because it is also the fallback name shown below.
                this.activity.extraPoint = shipper.getString("user_account");
                // An empty or JSON null portrait skips loading and keeps the view's own image.
                // Otherwise Picasso shows a placeholder while loading and a default image on
                // error, tagged with the context.
                if(!shipper.getString("portrait").equals("") && !shipper.getString("portrait").equals("null")) {
                    Picasso.with(this.activity.mContext).load(shipper.getString("portrait")).placeholder(R.drawable.gerenchezhu).error(R.drawable.default_image).tag(this.activity.mContext).into(this.activity.portrait);
                }

                // Falls back to the shipper's account when no real name is given
                if(!shipper.getString("real_name").equals("") && !shipper.getString("real_name").equals("null")) {
                    this.activity.shipperName.setText(shipper.getString("real_name"));
                }
                else {
                    this.activity.shipperName.setText(this.activity.extraPoint);
                }

                this.activity.callButton.setOnClickListener(new CallShipperClickListener(this));
                this.activity.orderDatetime.setText(StringUtils.TimeStamp2Date(detail.getString("deliver_time"), "yyyy-MM-dd HH:mm"));
                this.activity.orderDistance.setText("全程" + detail.getString("distance") + "公里");
                this.activity.orderCarType.setText(detail.getString("car_type"));
                // Only a tip above zero adds the tip text; "0" leaves tipPrice unset.
                if(Float.valueOf(detail.getString("tip")) > 0f) {
                    this.activity.tipPrice.setText(" + " + detail.getString("tip").toString() + "元小费");
                }

                // driver_money goes through StringUtils.toDecimal with the pattern "#0.0" and is
                // kept in startPointUnused before being shown after a ¥ sign.
                this.activity.startPointUnused = StringUtils.toDecimal(detail.getString("driver_money"), "#0.0");
                this.activity.orderPrice.setText("¥" + this.activity.startPointUnused);
                this.activity.startAddress.setText(detail.getString("start_map_address"));
                // One LayoutParams with a 35-pixel top margin is shared by every waypoint icon
                // added in the loop.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 35, 0, 0);
                // pass_city must hold an array of objects with pass_map_address, and an empty or
                // JSON null value skips the loop. Each city adds an icon to the left column and a
                // text to the right, both using the loop index as view id.
                if(!detail.getString("pass_city").equals("") && !detail.getString("pass_city").equals("null")) {
                    JSONArray passCities = detail.getJSONArray("pass_city");
                    for(int i = 0; i < passCities.length(); i++) {
                        ImageView waypointIcon = new ImageView(this.activity.mContext);
                        waypointIcon.setId(i);
                        waypointIcon.setImageResource(R.mipmap.ic_list_waypt);
                        this.activity.passBoxLeft.addView(waypointIcon, params);
                        TextView waypointText = new TextView(this.activity.mContext);
                        waypointText.setId(i);
                        waypointText.setPadding(0, 10, 0, 0);
                        // The address is wrapped in a font tag so that Html.fromHtml renders it in
                        // a fixed dark colour.
                        waypointText.setText(Html.fromHtml("<font color='#282828'>" + passCities.getJSONObject(i).getString("pass_map_address") + "</font>"));
                        this.activity.passBoxRight.addView(waypointText);
                    }
                }

                this.activity.endAddress.setText(detail.getString("end_map_address"));
                this.activity.orderSn.setText(detail.getString("demand_sn"));
                this.activity.orderOtherNeed.setText(StringUtils.JsonStr2VlineStr(detail.getString("other_service"), "/"));
                this.activity.orderRemark.setText(detail.getString("remark"));
                // The coordinates are kept as raw strings and are only read when the map button is
                // pressed.
                this.activity.startPoint = detail.getString("start_coordinate");
                this.activity.passPoint = detail.getString("pass_coordinate");
                this.activity.endPoint = detail.getString("end_coordinate");
                this.activity.toMapButton.setOnClickListener(new OpenMapClickListener(this));
            }
            else {
                // The server's msg is shown and the screen closes, because there is no detail to
                // display.
                Toast.makeText(this.activity.mContext, "错误：" + msg, Toast.LENGTH_SHORT).show();
                this.activity.finish();
            }
        }
        catch(JSONException e) {
            e.printStackTrace();
            // JSON errors are only logged, and the screen stays open with whatever was filled so
            // far.
            Log.d(this.activity.TAG, e.getMessage().toString());
        }

        this.activity.loading.dismiss();
    }
}
