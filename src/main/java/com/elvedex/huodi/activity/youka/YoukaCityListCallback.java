/*
 * Fills the city picker from the city list reply. When data.code is "0", it records the default
 * city id and name on the activity and shows the name, or a fixed prompt when the name is empty.
 * It then parses each info.list entry into a City, appends it to activity.cities, and installs a
 * fresh adapter and item click listener. An empty list shows the no-data view instead. Other codes
 * show a toast, JSON errors are logged, and loading is dismissed on both success and failure.
 */
package com.elvedex.huodi.activity.youka;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.db.entity.City;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.JsonUtil;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class YoukaCityListCallback extends ResponseHandler {

    final YoukaCityListActivity activity;

    YoukaCityListCallback(YoukaCityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(okhttp3.Request call, IOException e) {
        super.onFailure(call, e);
        activity.loading.dismiss();
    }

    @Override
    public void onSuccess(String content) {
        super.onSuccess(content);
        try {
            JSONObject resultObj = new JSONObject(content);
            JSONObject dataObj = resultObj.getJSONObject("data");
            String code = dataObj.getString("code");
            String msg = dataObj.getString("msg");

            if (code.equals("0")) {
                JSONObject infoObj = dataObj.getJSONObject("info");
                JSONArray listObj = infoObj.getJSONArray("list");

                activity.youkaCityId = infoObj.getString("default_city_id");
                activity.youkaCityName = infoObj.getString("default_city_name");
                // Only an empty name triggers the prompt. A JSON null comes back from getString as
                // the text "null" and is shown as is.
                activity.defaultCity.setText(TextUtils.isEmpty(activity.youkaCityName) ? "还未选择城市" : activity.youkaCityName);

                if (listObj.length() > 0) {
                    activity.tvNullData.setVisibility(View.GONE);
                    for (int i = 0; i < listObj.length(); i++) {
                        // selectedCity is used as the loop variable, so after the loop it holds
                        // the last parsed city.
                        activity.selectedCity = JsonUtil.jsonToBean(listObj.getJSONObject(i).toString(), City.class);
                        activity.cities.add(activity.selectedCity);
                    }
                    YoukaCityListAdapter adapter = new YoukaCityListAdapter(this, activity.mContext, R.layout.item_list_city, activity.cities);
                    activity.pullToRefreshListView.setAdapter(adapter);
                    // The listener gets this callback rather than the activity, and reaches the
                    // activity through callback.activity.
                    activity.pullToRefreshListView.setOnItemClickListener(new YoukaCityItemClickListener(this));
                } else {
                    // With zero entries, no adapter or click listener is installed by this reply.
                    activity.tvNullData.setVisibility(View.VISIBLE);
                }

            } else {
                Toast.makeText(activity.mContext, "读取数据失败，请下拉刷新重试！", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(activity.TAG, e.getMessage().toString());
        }
        activity.loading.dismiss();
    }
}
