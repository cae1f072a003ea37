// Stand-in for AMap's com.amap.api.location.AMapLocationClient (location is a device): each start
// reports one fix, on the main looper, from the system property huodi.location ("lat,lng" or
// "lat,lng,province,city,district"); without the property it reports nothing.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        AMapLocation location = getLastKnownLocation();
        if (location == null) {
            return;
        }
        started = true;
        handler.post(() -> {
            if (started && listener != null) {
                started = false;
                listener.onLocationChanged(location);
            }
        });
    }

    /** The fix that the setting gives; none without it. */
    public AMapLocation getLastKnownLocation() {
        String setting = System.getProperty("huodi.location");
        if (setting == null) {
            return null;
        }
        String[] parts = (setting + ",,,").split(",", -1);
        return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                parts[2].trim(), parts[3].trim(), parts[4].trim());
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }
}
