/*
 * Fills DriverDetailActivity with a driver's profile from a JSON response whose data.info holds
 * is_focus, a driver_details object and a label_list array. It sets the focus button's text and
 * listener, writes the name, plate, vehicle, intro, score and area texts, and loads up to three
 * images. It then adds one padded, bordered TextView per label into a FixGridLayout. The loading
 * dialog is dismissed on network failure and after parsing, whether or not parsing succeeded.
 */
package com.elvedex.huodi.activity;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.ui.FixGridLayout;
import com.elvedex.huodi.utils.ImageUtil;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class DriverDetailCallback extends ResponseHandler {

    final DriverDetailActivity activity;

    DriverDetailCallback(DriverDetailActivity activity) {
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
        // All target views are looked up once, before parsing, so each field below writes into a
        // held reference.
        TextView realNameText = (TextView) this.activity.findViewById(R.id.tv_real_name);
        TextView driverIntroText = (TextView) this.activity.findViewById(R.id.tv_driver_intro);
        TextView licensePlateText = (TextView) this.activity.findViewById(R.id.tv_license_plate);
        TextView carTypeText = (TextView) this.activity.findViewById(R.id.tv_car_type);
        TextView scoreText = (TextView) this.activity.findViewById(R.id.tv_score);
        TextView areaText = (TextView) this.activity.findViewById(R.id.tv_area);
        ImageView portraitImg = (ImageView) this.activity.findViewById(R.id.portrait);
        ImageView vehicleHeadPictureImg = (ImageView) this.activity.findViewById(R.id.img_vehicle_head_picture);
        ImageView vehicleImgImg = (ImageView) this.activity.findViewById(R.id.img_vehicle_img);
        try {
            JSONObject resp = new JSONObject(response);
            JSONObject data = resp.getJSONObject("data");
            JSONObject info = data.getJSONObject("info");
            JSONObject driverDetails = info.getJSONObject("driver_details");
            JSONArray labelList = info.getJSONArray("label_list");
            String focusState = info.getString("is_focus");
            // Only "1" switches the label to unfollow; any other value keeps the button's existing
            // text, and the listener is attached in both cases.
            if (focusState.equals("1")) {
                this.activity.focusButton.setText("-取关");
            }
            //设置关注监听事件
            this.activity.focusButton.setOnClickListener(new FocusClickListener(this));
            //设置车主名称
            realNameText.setText(driverDetails.getString("real_name"));
            //设置车牌号
            licensePlateText.setText(driverDetails.getString("license_plate"));
            //设置车辆类型和载重
            carTypeText.setText(driverDetails.getString("car_type") + "/" + driverDetails.getString("vehicle_length") + "米/" + driverDetails.getString("vehicle_load") + "吨");
            //设置车主介绍
            driverIntroText.setText(driverDetails.getString("introduce"));
            //设置车主评分
            scoreText.setText(driverDetails.getString("score") + "分");
            //设置车主常驻地区
            areaText.setText(driverDetails.getString("area"));
            //设置头像
            if (!driverDetails.getString("portrait").equals("") && !driverDetails.getString("portrait").equals("null")) {
                // An image loads only when its field is neither empty nor the literal text "null",
                // which is what a JSON null gives through getString. The two vehicle photos use
                // the same check.
                ImageUtil.display(driverDetails.getString("portrait"), portraitImg);
            }
            //设置车头照片
            if (!driverDetails.getString("vehicle_head_picture").equals("") && !driverDetails.getString("vehicle_head_picture").equals("null")) {
                ImageUtil.display(driverDetails.getString("vehicle_head_picture"), vehicleHeadPictureImg);
            }
            //设置车辆照片
            if (!driverDetails.getString("vehicle_img").equals("") && !driverDetails.getString("vehicle_img").equals("null")) {
                ImageUtil.display(driverDetails.getString("vehicle_img"), vehicleImgImg);
            }

            //展示司机标签
            FixGridLayout labelBox = (FixGridLayout) this.activity.findViewById(R.id.driver_label_box);

            // A single MarginLayoutParams with 5-pixel margins on every side is built once and
            // passed to addView for each label.
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            layoutParams.topMargin = 5;
            layoutParams.bottomMargin = 5;

            // Labels are appended to whatever the grid already holds, so a second successful
            // response adds the labels again.
            for (int i = 0; i < labelList.length(); i++) {
                TextView t = new TextView(this.activity.mContext);
                t.setBackgroundResource(R.drawable.shape_input_default);
                // Each label gets 15 pixels of padding left and right and 10 pixels top and
                // bottom.
                t.setPadding(15, 10, 15, 10);
                t.setText(labelList.getJSONObject(i).getString("label_name"));
                labelBox.addView(t, layoutParams);
            }
        } catch (JSONException e) {
            // A missing key stops filling at that point: fields already set stay, and the later
            // ones, including the labels, are skipped.
            e.printStackTrace();
        }
        // This line is reached on both the parsed path and the failed-parse path.
        this.activity.loading.dismiss();
    }
}
