/*
 * Fills MyOrderDetailActivity from the order-detail reply. On code "0" it copies data.info into
 * the driver, route, waypoint, picture, time and price views, and stores the amount and
 * coordinates that later click handlers read. It then sets up the bottom button by order state;
 * any other code shows msg in a toast and closes the screen. The listeners created here reach the
 * activity through this callback's activity field. The loading dialog is closed on network
 * failure, after a handled reply and after a parse error.
 */
package com.elvedex.huodi.activity;

import android.text.Html;
import android.util.Log;
import android.view.View;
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

class MyOrderDetailCallback extends ResponseHandler {
    final MyOrderDetailActivity activity;

    MyOrderDetailCallback(MyOrderDetailActivity paramMyOrderDetailActivity) {
        this.activity = paramMyOrderDetailActivity;
    }

    @Override
    public void onFailure(Request call, IOException IOException) {
        super.onFailure(call, IOException);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String response) {
        super.onSuccess(response);
        try {
            JSONObject localJSONObject1 = new JSONObject(response).getJSONObject("data");
            String str1 = localJSONObject1.getString("code");
            String str2 = localJSONObject1.getString("msg");
            if (str1.equals("0")) {
                JSONObject localJSONObject2 = localJSONObject1.getJSONObject("info");
                // The driver's account is kept for the call-button listener created further down.
                String str3 = localJSONObject2.getString("user_account");
                // Both an empty string and the text "null", which Android's org.json getString
                // returns for a JSON null, count as no portrait. In that case the image view is
                // left untouched.
                if ((!localJSONObject2.getString("portrait").equals("")) && (!localJSONObject2.getString("portrait").equals("null")))
                    Picasso.with(this.activity.mContext).load(localJSONObject2.getString("portrait")).placeholder(R.drawable.gerenchezhu).error(R.drawable.default_image).tag(this.activity.mContext).into(this.activity.vehicleImage);
                this.activity.driverName.setText(localJSONObject2.getString("real_name"));
                this.activity.driverCarType.setText(localJSONObject2.getString("car_type"));
                this.activity.driverCarId.setText(localJSONObject2.getString("license_plate"));
                // The score is used twice: as text formatted with "#0.0" plus a unit character,
                // and as the raw parsed float for the rating bar.
                this.activity.driverScore.setText(StringUtils.toDecimal(localJSONObject2.getString("score"), "#0.0") + "分");
                this.activity.driverRatingBar.setRating(Float.valueOf(localJSONObject2.getString("score")).floatValue());
                this.activity.driverOrderCount.setText(localJSONObject2.getString("order_count"));
                this.activity.callButton.setOnClickListener(new CallDriverClickListener(this, str3));
                this.activity.orderDatetime.setText(StringUtils.TimeStamp2Date(localJSONObject2.getString("deliver_time"), "yyyy-MM-dd HH:mm"));
                this.activity.orderDistance.setText("全程" + localJSONObject2.getString("distance") + "公里");
                this.activity.orderCarType.setText(localJSONObject2.getString("car_type_name"));
                // The insurance line always shows the amount, and insured_introduce is appended
                // only when the amount is above zero. For example, a parsed 0.0 gives "已投0.0元 "
                // with nothing after the space.
                float f1 = Float.parseFloat(StringUtils.toDecimal(localJSONObject2.getString("insurance_price")));
                this.activity.orderInsurance.setText("已投" + f1 + "元 " + (f1 > 0.0F ? localJSONObject2.getString("insured_introduce") : ""));
                // Stored on the activity because PayClickListener sends it as payNum; it is set
                // before that listener is attached below.
                this.activity.orderAmount = StringUtils.toDecimal(localJSONObject2.getString("order_amount"), "#0.0");
                this.activity.orderPrice.setText("¥" + this.activity.orderAmount);
                this.activity.startAddress.setText(localJSONObject2.getString("start_map_address"));
                this.activity.consignorName.setText(Html.fromHtml("发货人 " + localJSONObject2.getString("consignor") + "<font color='#069ce9'>" + localJSONObject2.getString("consignor_phone") + "</font>"));
                // These layout params are shared by every waypoint icon.
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes raw pixels, so the 75 top gap on each waypoint icon is not
                // scaled for screen density.
                layoutParams1.setMargins(0, 75, 0, 0);
                // pass_city is first read as a string to rule out empty or "null". If it is
                // present but is not an array, getJSONArray throws and everything after this point
                // stays unfilled while the catch logs the error.
                if ((!localJSONObject2.getString("pass_city").equals("")) && (!localJSONObject2.getString("pass_city").equals("null"))) {
                    JSONArray localJSONArray2 = localJSONObject2.getJSONArray("pass_city");
                    // Each waypoint adds one icon to the left column and one two-line text to the
                    // right column. Views are only added here; nothing in this method removes
                    // earlier ones.
                    for (int j = 0; j < localJSONArray2.length(); j = j + 1) {
                        ImageView localImageView = new ImageView(this.activity.mContext);
                        localImageView.setId(j);
                        localImageView.setImageResource(R.mipmap.ic_list_waypt);
                        this.activity.passBoxLeft.addView(localImageView, layoutParams1);
                        TextView localTextView2 = new TextView(this.activity.mContext);
                        localTextView2.setId(j);
                        localTextView2.setPadding(0, 10, 0, 0);
                        // The address, the consignee label with name, and the phone number get
                        // their colors from inline font tags parsed by Html.fromHtml.
                        localTextView2.setText(Html.fromHtml("<font color='#282828'>" + localJSONArray2.getJSONObject(j).getString("pass_map_address") + "</font>" + "<br>" + "<font color='#808080'>" + "收货人 " + localJSONArray2.getJSONObject(j).getString("pass_consignee") + "</font>" + "<font color='#069ce9'>" + localJSONArray2.getJSONObject(j).getString("pass_consignee_phone") + "</font>"));
                        this.activity.passBoxRight.addView(localTextView2);
                    }
                }
                this.activity.endAddress.setText(localJSONObject2.getString("end_map_address"));
                this.activity.consigneeName.setText(Html.fromHtml("收货人 " + localJSONObject2.getString("consignee") + "<font color='#069ce9'>" + localJSONObject2.getString("consignee_phone") + "</font>"));
                this.activity.orderSn.setText(localJSONObject2.getString("order_sn"));
                this.activity.otherNeedView.setText(StringUtils.JsonStr2VlineStr(localJSONObject2.getString("other_service"), "/"));
                this.activity.orderRemark.setText(localJSONObject2.getString("remark"));
                JSONArray localJSONArray1;
                // The same empty/"null" guard as pass_city. When pictures are present, the
                // no-pictures view is hidden.
                if ((!localJSONObject2.getString("arrival_goods_pictures").equals("")) && (!localJSONObject2.getString("arrival_goods_pictures").equals("null"))) {
                    // layoutParams1 is reused for thumbnails with a 200-pixel height and a
                    // 10-pixel right gap. The waypoint icons already hold the earlier params
                    // object, so reassigning the variable leaves them unchanged.
                    layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 200);
                    layoutParams1.setMargins(0, 0, 10, 0);
                    localJSONArray1 = localJSONObject2.getJSONArray("arrival_goods_pictures");
                    this.activity.noArrivalPicturesView.setVisibility(View.GONE);
                    for (int i = 0; i < localJSONArray1.length(); i = i + 1) {
                        ImageView localImageView = new ImageView(this.activity.mContext);
                        localImageView.setId(i);
                        localImageView.setTag(localJSONArray1.getString(i));
                        // An empty or "null" entry still gets an ImageView and a click listener,
                        // but no image and no place in pictureUrls. pictureUrls can therefore hold
                        // fewer URLs than there are thumbnails, and this method appends to it
                        // without clearing it.
                        if ((!localJSONArray1.getString(i).equals("")) && (!localJSONArray1.getString(i).equals("null"))) {
                            Picasso.with(this.activity.mContext).load(localJSONArray1.getString(i)).placeholder(R.drawable.default_image).error(R.drawable.default_image).tag(this.activity.mContext).into(localImageView);
                            this.activity.pictureUrls.add(localJSONArray1.getString(i));
                        }
                        this.activity.arrivalPicturesLayout.addView(localImageView, layoutParams1);
                        localImageView.setOnClickListener(new ImageClickListener(this));
                    }
                }
                // These four timestamps are formatted down to seconds, while deliver_time above
                // stops at minutes.
                this.activity.addTime.setText(StringUtils.TimeStamp2Date(localJSONObject2.getString("add_time"), "yyyy-MM-dd HH:mm:ss"));
                this.activity.deliverTime.setText(StringUtils.TimeStamp2Date(localJSONObject2.getString("order_time"), "yyyy-MM-dd HH:mm:ss"));
                this.activity.loadingTime.setText(StringUtils.TimeStamp2Date(localJSONObject2.getString("loading_time"), "yyyy-MM-dd HH:mm:ss"));
                this.activity.deliveryTime.setText(StringUtils.TimeStamp2Date(localJSONObject2.getString("delivery_time"), "yyyy-MM-dd HH:mm:ss"));
                // The coordinates are stored before MapClickListener is attached, so the map
                // screen receives this order's values.
                this.activity.startCoordinate = localJSONObject2.getString("start_coordinate");
                this.activity.passCoordinate = localJSONObject2.getString("pass_coordinate");
                this.activity.endCoordinate = localJSONObject2.getString("end_coordinate");
                this.activity.mapLink.setOnClickListener(new MapClickListener(this));
                // the order state decides what the bottom button offers
                String str4 = localJSONObject2.getString("order_state");
                // States "2" and "3" show the service entry and make the bottom button pay. The
                // button keeps whatever text and enabled state it already had.
                if ((str4.equals("2")) || (str4.equals("3"))) {
                    this.activity.toServiceLayout.setVisibility(View.VISIBLE);
                    this.activity.bottomButton.setVisibility(View.VISIBLE);
                    this.activity.bottomButton.setOnClickListener(new PayClickListener(this));
                    this.activity.toServiceLayout.setOnClickListener(new ToServiceClickListener(this));
                } else if ((str4.equals("4")) || (str4.equals("6"))) {
                    this.activity.bottomButton.setText("评价司机车主");
                    this.activity.bottomButton.setEnabled(true);
                    this.activity.bottomButton.setBackgroundResource(R.color.btn_blue_pressed);
                    this.activity.bottomButton.setOnClickListener(new EvaluateClickListener(this));
                } else if (str4.equals("0")) {
                    this.activity.toServiceLayout.setVisibility(View.GONE);
                    this.activity.bottomButton.setVisibility(View.VISIBLE);
                    this.activity.bottomButton.setText("通知司机来接货");
                    this.activity.bottomButton.setOnClickListener(new NotifyDriverClickListener(this));
                } else {
                    // Remaining states are parsed as integers. Negative values hide both the
                    // service entry and the button. Values above 4 not caught earlier, such as "5"
                    // or "7", show a gray, disabled completed button. "1" changes nothing.
                    if (Integer.valueOf(str4) < 0) {
                        this.activity.toServiceLayout.setVisibility(View.GONE);
                        this.activity.bottomButton.setVisibility(View.GONE);
                    } else {
                        if (Integer.valueOf(str4) > 4) {
                            this.activity.bottomButton.setText("已完成");
                            this.activity.bottomButton.setEnabled(false);
                            this.activity.bottomButton.setBackgroundResource(R.color.gray);
                        }
                    }
                }
            }
            else {
                // After the toast the detail screen finishes, so the user goes back to the screen
                // that opened it.
                Toast.makeText(this.activity.mContext, "错误：" + str2, Toast.LENGTH_SHORT).show();
                this.activity.finish();
            }
        }
        catch (JSONException localJSONException) {
            // A parse error leaves every view after the failing field as it was; fields filled
            // before it stay filled.
            localJSONException.printStackTrace();
            Log.d(this.activity.TAG, localJSONException.getMessage().toString());
        }
        // Runs after success, after a non-zero code and after a parse error alike.
        this.activity.loading.dismiss();
    }
}
