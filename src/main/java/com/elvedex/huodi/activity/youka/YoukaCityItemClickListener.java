/*
 * Handles a tap on a city row. It reads the id and name back from the row's two text views. With a
 * non-empty id, it stores them on the city list activity and saves them to preferences under
 * youka_city_id and youka_city_name. It then finishes with result 10011, carrying them as the
 * check_city_id and check_city_name extras. An empty id shows a toast and keeps the list open.
 */
package com.elvedex.huodi.activity.youka;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.PreferencesUtil;

class YoukaCityItemClickListener implements AdapterView.OnItemClickListener {

    final YoukaCityListCallback callback;

    YoukaCityItemClickListener(YoukaCityListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The id is taken from the text the adapter wrote into the row, not from the position
        // argument. This works only if the row layout holds both item_tv_city_id and
        // item_tv_city_name.
        String cityId = ((TextView) view.findViewById(R.id.item_tv_city_id)).getText().toString();
        String cityName = ((TextView) view.findViewById(R.id.item_tv_city_name)).getText().toString();
        if (!TextUtils.isEmpty(cityId)) {
            callback.activity.youkaCityId = cityId;
            callback.activity.youkaCityName = cityName;
            // Both values are saved before finishing, so they remain set after the activity is
            // gone.
            PreferencesUtil.setPrefString(callback.activity.mContext, "youka_city_id", callback.activity.youkaCityId);
            PreferencesUtil.setPrefString(callback.activity.mContext, "youka_city_name", cityName);
            Intent intent = new Intent();
            intent.putExtra("check_city_id", cityId);
            intent.putExtra("check_city_name", cityName);
            callback.activity.setResult(10011, intent);
            callback.activity.finish();
        } else {
            Toast.makeText(callback.activity.mContext, "城市id为空，请重试！", Toast.LENGTH_SHORT).show();
        }

    }
}
