/*
 * Parses the price-table reply and fills the activity's two tables. Each vehicle type becomes one
 * row in priceTable1 and each extra service one row in priceTable2. The city label is then set
 * from the first vehicle entry. The loading dialog is dismissed after a network failure and after
 * any reply, including a nonzero code or a parse error.
 */
package com.elvedex.huodi.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elvedex.huodi.R;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.StringUtils;

import java.io.IOException;

import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接口返回，更新UI
 */
class PriceTableLoadCallback extends ResponseHandler {
    final PriceTableActivity activity;

    PriceTableLoadCallback(PriceTableActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request call, final IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String responseInfo) {
        super.onSuccess(responseInfo);

        try {

            JSONObject resJson = new JSONObject(responseInfo);
            JSONObject data_array = resJson.getJSONObject("data");
            String code = data_array.getString("code");
            String msg = data_array.getString("msg");

            // Rows are built only for code "0"; any other code falls straight through to
            // dismissing the loading dialog.
            if (code.equals("0")) {
                JSONArray vehicle = data_array.getJSONObject("info").getJSONArray("vehicle");
                JSONArray o_service = data_array.getJSONObject("info").getJSONArray("other_service");

                LayoutInflater itemListInflater = activity.getLayoutInflater();
                for (int i = 0; i < vehicle.length(); i++) {
                    // The city comes from the first vehicle entry only, so an empty vehicle array
                    // leaves CityName at its previous value.
                    if (i == 0) {
                        activity.CityName = vehicle.getJSONObject(i).getString("city_name");
                    }

                    View itemList1View = itemListInflater.inflate(R.layout.item_list_price_table_row1, null);
                    TextView itemName = (TextView) itemList1View.findViewById(R.id.item_tv_name);
                    TextView itemI_Price = (TextView) itemList1View.findViewById(R.id.item_tv_first_price);
                    TextView itemS_Price = (TextView) itemList1View.findViewById(R.id.item_tv_step_price);

                    // The name cell stacks car type, size and load on three lines.
                    itemName.setText(vehicle.getJSONObject(i).getString("car_type") + "\n" +
                                     vehicle.getJSONObject(i).getString("max_size") + "\n" +
                                     vehicle.getJSONObject(i).getString("max_load"));

                    // The start price is formatted by StringUtils.toDecimal with the pattern "#"
                    // and joined with the included distance, for example "<formatted price>/5公里"
                    // when frist_km is "5".
                    itemI_Price.setText(StringUtils.toDecimal(vehicle.getJSONObject(i).getString("frist_price"), "#") + "/" +
                                        vehicle.getJSONObject(i).getString("frist_km") + "公里");

                    itemS_Price.setText(StringUtils.toDecimal(vehicle.getJSONObject(i).getString("super_km_price"), "#") + "/公里");

                    // Inserting at i+1 places rows after the table's existing first child, in
                    // response order. Rows are added rather than replaced, so running this
                    // callback again adds another set.
                    activity.priceTable1.addView(itemList1View, i+1);

                }

                for (int k = 0; k < o_service.length(); k++) {
                    View itemList2View = itemListInflater.inflate(R.layout.item_list_price_table_row2, null);
                    TextView cse_name = (TextView) itemList2View.findViewById(R.id.item_tv_name);
                    TextView cse_intro = (TextView) itemList2View.findViewById(R.id.item_tv_intro);

                    cse_name.setText(o_service.getJSONObject(k).getString("title"));
                    cse_intro.setText(o_service.getJSONObject(k).getString("introduce"));

                    // Service rows follow the same insertion scheme in priceTable2, after its
                    // first child.
                    activity.priceTable2.addView(itemList2View, k+1);
                }


                activity.cityNameView.setText("城市：" + activity.CityName);
            }

        } catch (JSONException e) {
            // A missing key stops processing partway, so rows added before it stay in place; the
            // error is logged under the activity's TAG.
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage());
        }

        // Reached after both successful parsing and a caught JSONException.
        activity.loading.dismiss();
    }
}
