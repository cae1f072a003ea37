/*
 * Turns a vehicle-type list response into a row of radio buttons for CertCarTypeActivity.
 * onSuccess reads data.info and builds one RadioButton per entry, each followed by a thin grey
 * separator. It then adds the whole RadioGroup to the car_type_list_box layout in one step. The
 * entry whose id equals the activity's vehicleClassId starts checked, and each button gets a
 * TextCheckListener carrying that entry's fields. Success and failure both end by dismissing the
 * activity's loading dialog.
 */
package com.elvedex.huodi.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.res.ResourcesCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.ui.FixGridLayout;

import java.io.IOException;
import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Request;

class CarTypeCallback extends ResponseHandler {
    final CertCarTypeActivity activity;

    CarTypeCallback(CertCarTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, IOException e) {
        super.onFailure(call, e);
        // A network failure leaves the list box untouched; only the loading dialog is closed.
        this.activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        FixGridLayout fixGridLayout = (FixGridLayout) this.activity.findViewById(R.id.car_type_list_box);

        // These 5-pixel margins apply to the RadioGroup as a whole when it is added to the grid
        // layout, not to single buttons.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        margin.leftMargin = 5;
        margin.rightMargin = 5;
        margin.topMargin = 5;
        margin.bottomMargin = 5;
        try {
            JSONArray info = new JSONObject(result).getJSONObject("data")
                    .getJSONArray("info");

            // The group is built before the loop and only attached after it, so a JSON error
            // partway through puts nothing half-built on screen.
            RadioGroup raGroup = new RadioGroup(this.activity.mContext);
            raGroup.setHorizontalGravity(Gravity.CENTER);
            raGroup.setOrientation(RadioGroup.HORIZONTAL);
            // One LayoutParams instance is shared by every button, giving each weight 1.0 within
            // the horizontal group.
            RadioGroup.LayoutParams raParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT, 1.0f);

            // The icon side is a fifth of the screen width less 5, and vd spreads what four icons
            // leave over as a left margin. With ScreenWidth 1080: icoWidth = 216 - 5 = 211, and vd
            // = (1080 - 844) / 4 - 10 = 59 - 10 = 49.
            int icoWidth = (this.activity.ScreenWidth / 5) - 5;
            int vd = (this.activity.ScreenWidth - icoWidth * 4) / 4 - 10;
            raParams.setMargins(vd, 20, 0, 0);

            for (int i = 0; i < info.length(); i++) {
                RadioButton btn_wxbank = new RadioButton(this.activity.mContext);
                btn_wxbank.setLayoutParams(raParams);
                // Ids run from 1 to the entry count, matching the case labels below.
                btn_wxbank.setId(i + 1);
                btn_wxbank.setGravity(Gravity.CENTER);
                btn_wxbank.setTextSize(14f);
                btn_wxbank.setTextColor(Color.GRAY);
                btn_wxbank.setMaxHeight(icoWidth + 35);
                Drawable dra = null;
                // Only the first four entries get a top icon; a fifth or later entry falls to
                // default and shows text only.
                switch (i + 1) {
                    case 1:
                        dra = ResourcesCompat
                                .getDrawable(this.activity.getResources(), R.drawable.cartype_radio_1, null);
                        dra.setBounds(0, 0, icoWidth, icoWidth);
                        btn_wxbank.setCompoundDrawables(null, dra, null, null);
                        break;
                    case 2:
                        dra = ResourcesCompat
                                .getDrawable(this.activity.getResources(), R.drawable.cartype_radio_2, null);
                        dra.setBounds(0, 0, icoWidth, icoWidth);
                        btn_wxbank.setCompoundDrawables(null, dra, null, null);
                        break;
                    case 3:
                        dra = ResourcesCompat
                                .getDrawable(this.activity.getResources(), R.drawable.cartype_radio_3, null);
                        dra.setBounds(0, 0, icoWidth, icoWidth);
                        btn_wxbank.setCompoundDrawables(null, dra, null, null);
                        break;
                    case 4:
                        dra = ResourcesCompat
                                .getDrawable(this.activity.getResources(), R.drawable.cartype_radio_4, null);
                        dra.setBounds(0, 0, icoWidth, icoWidth);
                        btn_wxbank.setCompoundDrawables(null, dra, null, null);
                        break;
                    default:
                        break;
                }
                // Removes the standard radio indicator so only the icon and text show. On API 19
                // and below this is done by setting the mButtonDrawable field of RadioButton's
                // superclass to null through reflection; if that fails, the exception is only
                // printed and the indicator stays.
                if (Build.VERSION.SDK_INT <= 19) {
                    try {
                        Field f = btn_wxbank.getClass().getSuperclass()
                                .getDeclaredField("mButtonDrawable");
                        f.setAccessible(true);
                        Drawable d2 = null;
                        f.set(btn_wxbank, d2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    btn_wxbank.setButtonDrawable(null);
                }
                // Every key is read with getString, so a missing key throws JSONException, which
                // skips the rest of the loop and the addView of the group.
                String vehicle_class = info.getJSONObject(i).getString("id"); //车型id
                String car_type = info.getJSONObject(i).getString("car_type"); //车型
                String max_size = info.getJSONObject(i).getString("max_size"); //最大尺寸
                String max_volume = info.getJSONObject(i).getString("max_volume"); //最大体积
                String frist_km = info.getJSONObject(i).getString("frist_km"); //起步公里数
                String frist_price = info.getJSONObject(i).getString("frist_price"); //起步费
                String super_km_price = info.getJSONObject(i).getString("super_km_price"); //超公里费用

                // The button is checked before it is added, so the RadioGroup records it as its
                // checked button when addView runs.
                if (vehicle_class.equals(this.activity.vehicleClassId)) {
                    btn_wxbank.setChecked(true);
                }

                btn_wxbank.setText(car_type);
                // The listener gets this callback and the entry's values, so a later check carries
                // id, name, starting distance, starting fee and per-km surcharge without
                // re-reading the JSON.
                btn_wxbank.setOnCheckedChangeListener(new TextCheckListener(this, vehicle_class, car_type, frist_km, frist_price, super_km_price));
                raGroup.addView(btn_wxbank);//将按钮添加到单选组中
                // A separator follows every button, so n entries give 2n children, the last being
                // a trailing separator.
                ImageView iv = new ImageView(this.activity.mContext);
                iv.setMaxWidth(1);
                iv.setMaxHeight(70);
                iv.setBackgroundColor(Color.parseColor("#cccccc"));
                raGroup.addView(iv);
            }
            fixGridLayout.addView(raGroup, margin);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This sits outside the try, so the loading dialog closes even when parsing fails.
        this.activity.loading.dismiss();
    }
}
