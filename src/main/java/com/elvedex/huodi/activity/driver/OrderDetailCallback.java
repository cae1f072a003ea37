/*
 * Handles the order detail response for DriverOrderDetailActivity by parsing the JSON, filling the
 * activity's views and fields, and attaching the click listeners the rest of the screen uses. A
 * code of "0" fills the screen; any other code shows the message and closes the activity. The
 * order state sets the bottom button's label, colour and listener, and the activity's uploadStage.
 * Each listener created here keeps this callback and reads activity fields set here, such as the
 * coordinates and picturePaths. The loading dialog is dismissed after a failure, after a handled
 * response and after a JSON parse error.
 */
package com.elvedex.huodi.activity.driver;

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

/**
 * 获取订单详情
 */
class OrderDetailCallback extends ResponseHandler {

    /**
     * The screen this callback fills; every listener made here reaches the activity through this
     * reference.
     */
    final DriverOrderDetailActivity activity;

    OrderDetailCallback(DriverOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        // Dismissing here keeps the loading dialog from staying up when the request fails.
        super.onFailure(call, e);
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(final String response) {
        super.onSuccess(response);

        try {
            // Expected shape is {"data": {"code", "msg", "info": {...}}}; a missing key throws
            // JSONException, which skips the rest of the fill but still reaches the dismiss at the
            // end.
            JSONObject result = new JSONObject(response);
            JSONObject data = result.getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");

            // Only "0" is treated as success.
            if (code.equals("0")) {
                JSONObject orderInfo = data.getJSONObject("info");
                // shipperId is used here only by the evaluate listener in states 4 and 5; the
                // phone number is both the call target and the fallback name.
                String shipperId = orderInfo.getString("shipper_user_id");
                String shipperPhoneNum = orderInfo.getString("user_account");

                // 货主头像
                if (!orderInfo.getString("portrait").equals("") && !orderInfo.getString("portrait").equals("null")) {
                    // An empty string and the text "null" are both treated as no value, here and
                    // in the checks below.
                    Picasso.with(activity.mContext).load(orderInfo.getString("portrait"))
                            .placeholder(R.drawable.gerenchezhu)
                            .error(R.drawable.default_image)
                            .tag(activity.mContext)
                            .into(activity.portrait);
                }

                // 货主姓名
                if (!orderInfo.getString("real_name").equals("") && !orderInfo.getString("real_name").equals("null")) {
                    // When no real name is given, the shipper's phone number is shown in its
                    // place.
                    activity.shipperNameText.setText(orderInfo.getString("real_name"));
                } else {
                    activity.shipperNameText.setText(shipperPhoneNum);
                }
                // 联系货主按钮
                activity.callButton.setOnClickListener(new CallShipperClickListener(this, shipperPhoneNum));
                activity.callButton.setTag(shipperPhoneNum);

                // 订单日期、订单全程距离、车型名称、订单价格
                activity.orderDatetimeText.setText(StringUtils.TimeStamp2Date(orderInfo.getString("deliver_time"), "yyyy-MM-dd HH:mm"));
                activity.orderDistanceText.setText("全程" + orderInfo.getString("distance") + "公里");
                activity.orderCarTypeText.setText(orderInfo.getString("car_type_name"));
                // The reset to "0.0" comes before the check, so a blank or "null" driver_money
                // shows ¥0.0 rather than a value left over from an earlier load.
                activity.driverMoney = "0.0";
                if (!orderInfo.getString("driver_money").equals("") && !orderInfo.getString("driver_money").equals("null")) {
                    activity.driverMoney = StringUtils.toDecimal(orderInfo.getString("driver_money"));
                }
                activity.orderPriceText.setText("¥" + activity.driverMoney);
                // 起点位置
                activity.startAddressText.setText(orderInfo.getString("start_map_address"));
                // 途经点
                if (!orderInfo.getString("pass_city").equals("") && !orderInfo.getString("pass_city").equals("null")) {
                    // Every waypoint icon shares this params object. Rows are only appended to the
                    // two pass layouts, and nothing here removes earlier rows.
                    activity.imageLayoutParams.setMargins(0, 35, 0, 0);
                    // pass_city is checked as a string but read as an array; a non-empty value
                    // that is not a JSON array throws JSONException.
                    JSONArray passCarr = orderInfo.getJSONArray("pass_city");
                    for (int i = 0; i < passCarr.length(); i++) {
                        ImageView icon = new ImageView(activity.mContext);
                        // Each icon in the left column and each address in the right column get
                        // the same index i, which pairs them row by row.
                        icon.setId(i);
                        icon.setImageResource(R.mipmap.ic_list_waypt);
                        activity.passBoxLeftLayout.addView(icon, activity.imageLayoutParams);

                        TextView actTextView = new TextView(activity.mContext);
                        actTextView.setId(i);
                        actTextView.setPadding(0, 10, 0, 0);
                        // The address goes through Html.fromHtml inside a font tag that sets its
                        // colour.
                        actTextView.setText(Html.fromHtml("<font color='#282828'>" + passCarr.getJSONObject(i).getString("pass_map_address") + "</font>"));
                        activity.passBoxRightLayout.addView(actTextView);
                    }
                }
                // 终点位置
                activity.endAddressText.setText(orderInfo.getString("end_map_address"));
                // 订单号
                activity.orderSnText.setText(orderInfo.getString("order_sn"));
                // 其它需求
                activity.otherNeedText.setText(StringUtils.JsonStr2VlineStr(orderInfo.getString("other_service"), "/"));
                // 备注
                activity.orderRemarkText.setText(orderInfo.getString("remark"));
                // 发布订单时间
                activity.addTimeText.setText(StringUtils.TimeStamp2Date(orderInfo.getString("add_time"), "yyyy-MM-dd HH:mm:ss"));
                // This label shows order_time, while the header date above shows deliver_time.
                activity.deliverTimeText.setText(StringUtils.TimeStamp2Date(orderInfo.getString("order_time"), "yyyy-MM-dd HH:mm:ss"));

                // 地图展示
                activity.startCoordinate = orderInfo.getString("start_coordinate");
                activity.passCoordinate = orderInfo.getString("pass_coordinate");
                activity.endCoordinate = orderInfo.getString("end_coordinate");

                // 展示货物到达时照片
                if (!orderInfo.getString("arrival_goods_pictures").equals("") && !orderInfo.getString("arrival_goods_pictures").equals("null") && !orderInfo.getString("arrival_goods_pictures").equals("[]")) {
                    // Each thumbnail is 200 by 200 pixels with a 10 pixel gap on the right, and
                    // all thumbnails share this params object.
                    LinearLayout.LayoutParams pictureLayoutParams = new LinearLayout.LayoutParams(200, 200);
                    pictureLayoutParams.setMargins(0, 0, 10, 0);
                    JSONArray picArr = new JSONArray(orderInfo.getString("arrival_goods_pictures"));
                    // Hiding this text changes more than the layout: OrderStateClickListener
                    // checks its visibility to decide whether to ask for a loading photo.
                    activity.noArrivalPicturesText.setVisibility(View.GONE);
                    for (int i = 0; i < picArr.length(); i++) {
                        // 装载图片
                        ImageView imageItem = new ImageView(activity.mContext);
                        imageItem.setId(i);
                        // Blank entries still get an ImageView but are neither loaded nor added to
                        // picturePaths. For example, ["a.jpg","","b.jpg"] gives three thumbnails
                        // and picturePaths ["a.jpg","b.jpg"].
                        imageItem.setTag(picArr.getString(i));
                        imageItem.setPadding(0, 0, 0, 0);
                        activity.arrivalPicturesLayout.addView(imageItem, pictureLayoutParams);

                        if (!picArr.getString(i).equals("") && !picArr.getString(i).equals("null")) {
                            Picasso.with(activity.mContext)
                                    .load(picArr.getString(i))
                                    .placeholder(R.drawable.default_image)
                                    .error(R.drawable.default_image)
                                    .tag(activity.mContext)
                                    .into(imageItem);

                            activity.picturePaths.add(picArr.getString(i));
                        }

                        // 图片点击
                        imageItem.setOnClickListener(new PictureClickListener(this));
                    }
                }

                // 地图
                activity.toMapText.setOnClickListener(new MapClickListener(this));

                // 根据订单状态，改变操作按钮的显示信息
                activity.orderState = orderInfo.getString("order_state");
                // States "0" and "1" leave uploadStage unchanged; each later branch sets it to its
                // own stage number.
                if (activity.orderState.equals("0") || activity.orderState.equals("1")) {
                    activity.bottomButton.setText("货物已装车");
                    activity.bottomButton.setEnabled(true);
                    activity.bottomButton.setBackgroundResource(R.color.btn_blue_pressed);
                    // 货物已装车，点击事件
                    activity.bottomButton.setOnClickListener(new OrderStateClickListener(this));
                } else if (activity.orderState.equals("2")) { // 已装车
                    activity.uploadStage = 2;
                    activity.bottomButton.setText("货物已送达");
                    activity.bottomButton.setEnabled(true);
                    activity.bottomButton.setBackgroundResource(R.color.btn_blue_pressed);
                    // 货物已送达，点击事件
                    activity.bottomButton.setOnClickListener(new DeliveryConfirmClickListener(this));
                } else if (activity.orderState.equals("3")) { // 已送达，待货主确认
                    activity.uploadStage = 3;
                    activity.bottomButton.setText("等待货主确认收货");
                    activity.bottomButton.setBackgroundResource(R.color.gray);
                    activity.bottomButton.setOnClickListener(null);
                } else if (activity.orderState.equals("4") || activity.orderState.equals("5")) {
                    activity.uploadStage = 4;
                    activity.uploadImgButtonText.setVisibility(View.INVISIBLE);
                    activity.bottomButton.setText("评价货主");
                    activity.bottomButton.setEnabled(true);
                    activity.bottomButton.setBackgroundResource(R.color.btn_blue_pressed);
                    // 评价货主
                    activity.bottomButton.setOnClickListener(new EvaluateShipperClickListener(this, shipperId));
                } else if (Integer.valueOf(activity.orderState) > 4) { // 不能再操作
                    activity.uploadStage = 5;
                    activity.uploadImgButtonText.setVisibility(View.INVISIBLE);
                    activity.bottomButton.setText("已完成");
                    activity.bottomButton.setEnabled(false);
                    activity.bottomButton.setBackgroundResource(R.color.gray);
                    activity.bottomButton.setOnClickListener(null);
                }
            } else {
                // Shows the server message and then closes the detail screen.
                Toast.makeText(activity.mContext, "错误：" + msg, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }

        // This line runs after both a handled response and a JSON parse error.
        activity.loading.dismiss();
    }
}
