/*
 * Receives location broadcasts carrying lat, lng and cityName extras. It copies them into
 * MainActivity and saves them as preference strings. It opens city selection when no city id or
 * city name is known.
 */
package com.elvedex.huodi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elvedex.huodi.utils.PreferencesUtil;

public class GpsBroadcastReceiver extends BroadcastReceiver {
    final MainActivity activity;

    public GpsBroadcastReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Expects the broadcast to carry extras; a missing lat or lng reads as 0.0 through
        // Bundle.getDouble.
        Bundle b = intent.getExtras();
        activity.userGpsLat = b.getDouble("lat");
        activity.userGpsLng = b.getDouble("lng");
        activity.CityName = b.getString("cityName");
        // Doubles are stored as strings, so readers of these preferences must parse them back.
        PreferencesUtil.setPrefString(activity.mContext, "userGpsLat", String.valueOf(activity.userGpsLat));
        PreferencesUtil.setPrefString(activity.mContext, "userGpsLng", String.valueOf(activity.userGpsLng));
        PreferencesUtil.setPrefString(activity.mContext, "city_name", activity.CityName);
        // Throws if CityId is null.
        if (activity.CityId.equals("") || activity.CityName == null || activity.CityName.equals("")) {
            // The city picker's result comes back under request code 201.
            Intent intent1 = new Intent(activity.mContext, SelectCityActivity.class);
            activity.startActivityForResult(intent1, 201);
        }
    }
}
