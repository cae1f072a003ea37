/*
 * Fills the demand detail screen from the server's detail reply. On data code "0" it formats
 * delivery time, distance, car type, insurance, total amount, tip, addresses and contacts into the
 * activity's views. It also adds one icon and one text view per pass-through city, and stores the
 * start, pass and end coordinates for DemandRouteMapClickListener. Any other code changes no view,
 * and the loading dialog is dismissed after success, network failure and parse errors alike.
 */
package com.elvedex.huodi.activity;

import android.text.Html;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DemandDetailCallback extends ResponseHandler {
    /**
     * The owner of every view and field this callback writes.
     */
    DemandDetailActivity activity;

    DemandDetailCallback(DemandDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);

        // On network failure only loading is dismissed, and the views keep their initial content.
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);

        try {
            JSONObject jsonObj = new JSONObject(result);
            JSONObject jsonData = jsonObj.getJSONObject("data");
            String resultCode = jsonData.getString("code");
            String resultMsg = jsonData.getString("msg");
            if (resultCode.equals("0")) {
                JSONObject jsonInfo = jsonData.getJSONObject("info");
                // deliver_time arrives as a timestamp string and is shown in "yyyy-MM-dd HH:mm"
                // form.
                activity.deliverTimeText.setText(StringUtils.TimeStamp2Date(jsonInfo.getString("deliver_time"), "yyyy-MM-dd HH:mm"));
                activity.distanceText.setText("全程" + jsonInfo.getString("distance") + "公里");
                activity.carTypeText.setText(jsonInfo.getString("car_type"));
                float insurancePrice = Float.parseFloat(StringUtils.toDecimal(jsonInfo.getString("insurance_price")));
                // For example, an insurance_price of 0 shows only the amount, while any positive
                // value also appends insured_introduce.
                activity.insuranceText.setText("已投" + insurancePrice + "元 " + (insurancePrice > 0 ? jsonInfo.getString("insured_introduce") : ""));
                // 阻止系统随机分配小数位，增加.0小数
                activity.totalAmount = StringUtils.toDecimal(jsonInfo.getString("total_amount"), "#0.0");
                activity.priceText.setText("¥" + activity.totalAmount);
                // The tip line appears only when tip is neither empty nor the literal "null" and
                // parses above zero. For example, "5" sets it, while "0" leaves tipText unchanged.
                if (!jsonInfo.getString("tip").equals("") && !jsonInfo.getString("tip").equals("null") && Float.valueOf(jsonInfo.getString("tip")) > 0) {
                    activity.tipText.setText(" + " + StringUtils.toDecimal(jsonInfo.getString("tip").toString()) + "元小费");
                }
                activity.startAddressText.setText(jsonInfo.getString("start_map_address"));
                // Html.fromHtml lets the phone number be coloured blue inside the same TextView.
                activity.consignorText.setText(Html.fromHtml("发货人 " + jsonInfo.getString("consignor") + "<font color='#069ce9'>" + jsonInfo.getString("consignor_phone") + "</font>"));
                // One LayoutParams object with a 75-pixel top margin is shared by every pass-city
                // icon.
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                linearParams.setMargins(0, 75, 0, 0);
                // pass_city is first checked as a string, so an empty value or the literal "null"
                // skips the loop instead of reaching getJSONArray.
                if (!jsonInfo.getString("pass_city").equals("") && !jsonInfo.getString("pass_city").equals("null")) {
                    JSONArray arr = jsonInfo.getJSONArray("pass_city");
                    for (int i = 0; i < arr.length(); i++) { // 通过循环，查找经过城市，不固定个数
                        ImageView viewImage = new ImageView(activity.mContext);
                        // The icon and text of the same city get the same id i, so ids repeat
                        // across the two layouts.
                        viewImage.setId(i);
                        viewImage.setImageResource(R.mipmap.ic_list_waypt);//给的是ImageView类设置source,没有背景颜色
                        // Views are appended to passIconLayout and passTextLayout without clearing
                        // either layout first.
                        activity.passIconLayout.addView(viewImage, linearParams);
                        TextView viewText = new TextView(activity.mContext);
                        viewText.setId(i);
                        viewText.setPadding(0, 10, 0, 0);
                        viewText.setText(Html.fromHtml("<font color='#282828'>" + arr.getJSONObject(i).getString("pass_map_address") + "</font><br><font color='#808080'>收货人 " + arr.getJSONObject(i).getString("pass_consignee") + "</font><font color='#069ce9'>" + arr.getJSONObject(i).getString("pass_consignee_phone") + "</font>"));
                        activity.passTextLayout.addView(viewText);
                    }
                }
                activity.endAddressText.setText(jsonInfo.getString("end_map_address"));
                activity.consigneeText.setText(Html.fromHtml("收货人 " + jsonInfo.getString("consignee") + "<font color='#069ce9'>" + jsonInfo.getString("consignee_phone") + "</font>"));
                activity.demandSnText.setText(jsonInfo.getString("demand_sn"));
                activity.otherServiceText.setText(StringUtils.JsonStr2VlineStr(jsonInfo.getString("other_service"), "/"));
                activity.remarkText.setText(jsonInfo.getString("remark"));
                // The coordinates are kept as raw strings, which DemandRouteMapClickListener
                // passes on to the map screen.
                activity.startCoordinate = jsonInfo.getString("start_coordinate");
                activity.passCoordinate = jsonInfo.getString("pass_coordinate");
                activity.endCoordinate = jsonInfo.getString("end_coordinate");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Logs the parse error under the activity's TAG; loading is still dismissed below.
            Log.d(activity.TAG, e.getMessage().toString());
        }
        // Placed outside the try so the dialog closes whether parsing succeeded or not.
        activity.loading.dismiss();
    }
}
