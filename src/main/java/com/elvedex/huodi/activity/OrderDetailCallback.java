/*
 * Fills the order form from an order detail response. On code "0", the vehicle type page whose
 * title matches car_type_id is selected. The start, consignor, end, consignee, extra services,
 * remark, insurance, distance and price values are written into the activity's views. One
 * pass-through row is rebuilt per entry of pass_city, paired with the coordinate at the same index
 * of pass_coordinate. Other codes show msg in a toast. The loading dialog is dismissed on failure
 * and again after a parsed response, whether it succeeded or hit a JSON error.
 */
package com.elvedex.huodi.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

//订单详情
class OrderDetailCallback extends ResponseHandler {

    final MainActivity activity;

    OrderDetailCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // Only the loading dialog is closed on failure; the form keeps its current content.
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            JSONObject json = new JSONObject(result);
            JSONObject data = json.getJSONObject("data");
            String code = data.getString("code");
            String msg = data.getString("msg");
            if (code.equals("0")) {
                JSONObject info = data.getJSONObject("info");
                //设置车类型
                for (int i = 0; i < activity.titles.size(); i++) {
                    // Titles are compared as strings with car_type_id. When none match, counter
                    // keeps its previous value and that page is selected.
                    if (activity.titles.get(i).toString().equals(info.getString("car_type_id"))) {
                        activity.counter = i;
                        break;
                    }
                }
                activity.viewPager.setCurrentItem(activity.counter);
                activity.carTypeIdText.setText(info.getString("car_type_id"));
                activity.startMapAddressView.setText(info.getString("start_map_address"));
                // The start coordinate is kept as the view's tag; PriceDetailClickListener reads
                // it back as startPoint.
                activity.startMapAddressView.setTag(info.getString("start_coordinate"));
                activity.selectConsignorButton.setVisibility(View.VISIBLE);
                String consignor = info.getString("consignor");
                activity.consignorText.setText(consignor);
                activity.consignorPhoneText.setText(info.getString("consignor_phone"));
                activity.consignorImage.setVisibility(View.VISIBLE);
                activity.consigneeImage.setVisibility(View.VISIBLE);
                // pass_city and pass_coordinate can be empty or the literal "null", and rows are
                // built only when both hold values. The two arrays are then read by the same
                // index, so a coordinate array shorter than the city array ends the parsing with a
                // JSONException.
                if (!info.getString("pass_city").equals("") &&
                        !info.getString("pass_city").equals("null") &&
                        !info.getString("pass_coordinate").equals("") &&
                        !info.getString("pass_coordinate").equals("null")) {
                    JSONArray cities = info.getJSONArray("pass_city");
                    JSONArray cityCoordinates = info.getJSONArray("pass_coordinate");
                    for (int i = 0; i < cities.length(); i++) {
                        // Each address and coordinate is appended to the activity's lists, which
                        // PassDeleteClickListener later shrinks at the deleted row's index.
                        activity.passMapAddresses.add(cities.getJSONObject(i).getString("pass_map_address"));
                        activity.passCoordinates.add(cityCoordinates.get(i).toString());

                        // The shared activity.holder is replaced on each pass, so after the loop
                        // it refers to the last row.
                        activity.holder = new AddressItemHolder(activity);
                        // selectedIndex is advanced per row and used as the view id and the
                        // container insert index, while the holder position is the loop index i.
                        activity.selectedIndex++;
                        activity.holder.position = i;
                        activity.layoutInflater = LayoutInflater.from(activity.mContext);
                        activity.contentView = activity.layoutInflater.inflate(R.layout.item_list_postdemand_pass_city, null);
                        activity.contentView.setId(activity.selectedIndex);
                        activity.holder.nameView = (TextView) activity.contentView.findViewById(R.id.btnStartToMap2);
                        activity.holder.container = (LinearLayout) activity.contentView.findViewById(R.id.layout_select_pass_consignee);
                        activity.holder.iconView = (ImageView) activity.contentView.findViewById(R.id.img_pass_consignee);
                        activity.holder.addressView = (TextView) activity.contentView.findViewById(R.id.tvPassConsignee);
                        activity.holder.deleteButton = (Button) activity.contentView.findViewById(R.id.btnDelPassAddr);
                        activity.holder.iconView.setVisibility(View.VISIBLE);
                        // The consignee name and phone are stored under tag_1 and tag_2 of the
                        // address view; PassContactClickListener reads them back to prefill the
                        // contact popup.
                        activity.holder.addressView.setTag(R.id.tag_1, cities.getJSONObject(i).getString("pass_consignee"));
                        activity.holder.addressView.setTag(R.id.tag_2, cities.getJSONObject(i).getString("pass_consignee_phone"));
                        activity.holder.nameView.setText(cities.getJSONObject(i).getString("pass_map_address"));
                        // The plain tag holds the coordinate, separate from the keyed index tag
                        // set next.
                        activity.holder.nameView.setTag(cityCoordinates.get(i).toString());
                        // The row index goes under tag_1 on the name, container and delete views.
                        // The three click listeners read it to know which row was clicked, and
                        // PassDeleteClickListener renumbers it after a removal.
                        activity.holder.nameView.setTag(R.id.tag_1, i);
                        activity.holder.container.setTag(R.id.tag_1, i);
                        activity.holder.deleteButton.setTag(R.id.tag_1, i);
                        activity.holder.nameView.setOnClickListener(new PassMapClickListener(this));
                        activity.holder.container.setOnClickListener(new PassContactClickListener(this));
                        activity.holder.deleteButton.setOnClickListener(new PassDeleteClickListener(this));
                        // Rows here are appended in order rather than inserted at a chosen
                        // position.
                        activity.passAddrRows.add(activity.holder);
                        activity.clonePassAddrBox.addView(activity.contentView, activity.selectedIndex);
                    }
                }
                activity.endMapAddressView.setText(info.getString("end_map_address"));
                activity.endMapAddressView.setTag(info.getString("end_coordinate"));
                // 目的地手机号
                activity.consigneeText.setText(info.getString("consignee"));
                activity.consigneePhoneText.setText(info.getString("consignee_phone"));
                // 货物详细信息
                activity.selectConsigneeButton.setVisibility(View.VISIBLE);
                // other_service is converted by StringUtils.JsonStr2VlineStr with "," as the
                // separator; PriceQuoteCallback later splits this text on "," to look for 返程.
                activity.otherDemandText.setText(StringUtils.JsonStr2VlineStr(info.getString("other_service"), ","));
                activity.remarkText.setText(info.getString("remark"));
                //保险
                activity.checkInsuranceText.setText("投保" + info.getString("insurance_price") + "元");
                activity.insuranceIdText.setText(info.getString("insurance_id"));
                activity.insuranceIdText.setTag(info.getString("insurance_price"));
                // The distance is stored as a string, and PriceDetailClickListener later parses it
                // with Float.valueOf.
                activity.totalDistance = info.getString("distance");
                // The per-km price is taken from values at index counter, so it has to be read
                // after counter was set above.
                activity.stepPriceText.setText("超公里：" + StringUtils.toDecimal(activity.values.get(activity.counter)
                        , "#") + "元/公里，");
                activity.stepPriceText.setTag(activity.values.get(activity.counter));

                // The shown total is insurance_price plus price; for example, "20" and "180.5"
                // give 200.5 before StringUtils.toDecimal formats it.
                activity.totalPriceText.setText(StringUtils.toDecimal(Float.valueOf(info.getString("insurance_price")) + Float.valueOf(info.getString("price"))));
                //清空 查看明细内容
                activity.priceDetailText.setText("");
                activity.totalKmText.setText("(" + activity.totalDistance + "公里)");
            } else {
                // A non-zero code leaves the form unchanged and shows the server message.
                Toast.makeText(activity.mContext, msg, Toast.LENGTH_SHORT).show();
            }
        } catch(JSONException e){
            e.printStackTrace();
        }
        // Reached both after a successful fill and after a caught JSON error.
        activity.loading.dismiss();
    }
}
