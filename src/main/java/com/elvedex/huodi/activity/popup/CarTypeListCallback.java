/*
 * Builds the car-type picker from the server's list. On success it reads data.info and creates one
 * radio button per entry inside a horizontal RadioGroup, with a gray divider after each button.
 * Each button is wired to a CarTypeCheckedListener carrying that entry's fields, and the group is
 * added to the car_type_list_box container. The detail panel and four TextViews passed in are
 * shared with those listeners, which fill them on selection. The loading dialog is dismissed on
 * failure, on success and after a JSON parse error.
 */
package com.elvedex.huodi.activity.popup;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.ui.FixGridLayout;

import java.io.IOException;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CarTypeListCallback extends ResponseHandler {
    final PopupCarTypeActivity activity;
    final TextView firstKmPriceView;
    final LinearLayout layout;
    final TextView firstPriceView;
    final TextView stepKmView;
    final TextView stepPriceView;

    /**
     * Argument order differs from field order: textView and textView2 become firstPriceView and
     * stepPriceView, and textView3 and textView4 become firstKmPriceView and stepKmView.
     */
    CarTypeListCallback(PopupCarTypeActivity popupCarTypeActivity, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.activity = popupCarTypeActivity;
        this.layout = linearLayout;
        this.firstPriceView = textView;
        this.stepPriceView = textView2;
        this.firstKmPriceView = textView3;
        this.stepKmView = textView4;
    }

    public void onFailure(okhttp3.Request arg0, IOException arg1) {
        super.onFailure(arg0, arg1);
        this.activity.loading.dismiss();
    }

    public void onSuccess(String result) {
        super.onSuccess(result);
        int i;
        FixGridLayout container = (FixGridLayout) this.activity.findViewById(R.id.car_type_list_box);
        // A 5-pixel margin on every side around the whole RadioGroup when it is added to the
        // container.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        margin.leftMargin = 5;
        margin.rightMargin = 5;
        margin.topMargin = 5;
        margin.bottomMargin = 5;
        try {
            JSONArray dataList = new JSONObject(result).getJSONObject("data").getJSONArray("info");
            RadioGroup radioGroup = new RadioGroup(this.activity.mContext);
            radioGroup.setHorizontalGravity(Gravity.CENTER);
            radioGroup.setOrientation(LinearLayout.HORIZONTAL);
            // One LayoutParams instance with weight 1 is shared by every radio button, so all
            // buttons get the same margins.
            RadioGroup.LayoutParams layout = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);
            // The icon side is a fifth of ScreenWidth less 5, and the left margin divides the
            // space left by four icons. With ScreenWidth 1080: imgWidth = 216 - 5 = 211, and
            // margin = (1080 - 844) / 4 - 10 = 59 - 10 = 49.
            int imgWidth = (this.activity.ScreenWidth / 5) - 5;
            layout.setMargins(((this.activity.ScreenWidth - (imgWidth * 4)) / 4) - 10, 20, 0, 0);
            for (i = 0; i < dataList.length(); i++) {
                RadioButton radio = new RadioButton(this.activity.mContext);
                radio.setLayoutParams(layout);
                // Ids run 1, 2, 3 and so on, matching the switch cases below.
                radio.setId(i + 1);
                radio.setGravity(Gravity.CENTER);
                radio.setTextSize(14.0f);
                radio.setTextColor(Color.GRAY);
                radio.setMaxHeight(imgWidth + 35);
                // Only the first four entries get a top icon; a fifth or later entry shows its
                // text alone.
                switch (i + 1) {
                    case 1:
                        Drawable img2 = ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.cartype_radio_1, null);
                        img2.setBounds(0, 0, imgWidth, imgWidth);
                        radio.setCompoundDrawables(null, img2, null, null);
                        break;
                    case 2:
                        Drawable img3 = ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.cartype_radio_2, null);
                        img3.setBounds(0, 0, imgWidth, imgWidth);
                        radio.setCompoundDrawables(null, img3, null, null);
                        break;
                    case 3:
                        Drawable img4 = ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.cartype_radio_3, null);
                        img4.setBounds(0, 0, imgWidth, imgWidth);
                        radio.setCompoundDrawables(null, img4, null, null);
                        break;
                    case 4:
                        Drawable img5 = ResourcesCompat.getDrawable(this.activity.getResources(), R.drawable.cartype_radio_4, null);
                        img5.setBounds(0, 0, imgWidth, imgWidth);
                        radio.setCompoundDrawables(null, img5, null, null);
                        break;
                }
                // Hide the radio indicator; on old API levels this needs the private field cleared
                if (Build.VERSION.SDK_INT <= 19) {
                    try {
                        // Reflection reads the field declared on RadioButton's superclass. If this
                        // fails, the exception is printed and the default indicator stays.
                        Field field = radio.getClass().getSuperclass().getDeclaredField("mButtonDrawable");
                        field.setAccessible(true);
                        field.set(radio, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    radio.setButtonDrawable(null);
                }
                // Each entry needs all seven keys. A missing key throws JSONException, which
                // leaves the loop before the group is added, so no buttons appear.
                String carTypeId = dataList.getJSONObject(i).getString("id");
                String carTypeName = dataList.getJSONObject(i).getString("car_type");
                String maxSize = dataList.getJSONObject(i).getString("max_size");
                String maxVolume = dataList.getJSONObject(i).getString("max_volume");
                String firstKm = dataList.getJSONObject(i).getString("frist_km");
                String firstPrice = dataList.getJSONObject(i).getString("frist_price");
                String stepPrice = dataList.getJSONObject(i).getString("super_km_price");
                radio.setText(carTypeName);
                radio.setOnCheckedChangeListener(new CarTypeCheckedListener(this, carTypeId, carTypeName, firstKm, firstPrice,stepPrice, maxSize, maxVolume));
                radioGroup.addView(radio);
                // A thin gray divider follows every button, including the last one.
                ImageView dividerLine = new ImageView(this.activity.mContext);
                dividerLine.setMaxWidth(1);
                dividerLine.setMaxHeight(70);
                dividerLine.setBackgroundColor(Color.parseColor("#cccccc"));
                radioGroup.addView(dividerLine);
            }
            // The group is added once after the loop, so an empty info array still adds an empty
            // group.
            container.addView(radioGroup, margin);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        this.activity.loading.dismiss();
    }
}
