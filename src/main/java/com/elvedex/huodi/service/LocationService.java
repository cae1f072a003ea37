/*
 * Runs one-shot location requests. Each start command with the GPS action reuses or creates a
 * single location client and starts it. Each successful location result is rebroadcast inside the
 * app. Commands with any other action, or with a null intent, do nothing.
 */
package com.elvedex.huodi.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

/**
 * 定位服务：收到 com.elvedex.huodi.action.GPS 后定位一次，
 * 以广播 com.elvedex.huodi.service.LocationService 发出经纬度和城市名
 */
public class LocationService extends Service implements AMapLocationListener {
    private AMapLocationClient mLocationClient = null;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.elvedex.huodi.action.GPS".equals(intent.getAction())) {
            // The client is built once per service instance and then kept, so later commands only
            // call startLocation again. The address option is requested so the result can carry a
            // city name.
            if (mLocationClient == null) {
                mLocationClient = new AMapLocationClient(getApplicationContext());
                mLocationClient.setLocationListener(this);
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setNeedAddress(true);
                option.setOnceLocation(true);
                mLocationClient.setLocationOption(option);
            }
            mLocationClient.startLocation();
        }
        // With START_NOT_STICKY the system does not restart the service after its process is
        // killed until a new command arrives, so a pending request is dropped.
        return START_NOT_STICKY;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or a non-zero error code sends no broadcast, so listeners receive nothing
        // rather than an error.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            Intent intent = new Intent("com.elvedex.huodi.service.LocationService");
            // setPackage limits delivery to receivers inside this app.
            intent.setPackage(getPackageName());
            intent.putExtra("lat", aMapLocation.getLatitude());
            intent.putExtra("lng", aMapLocation.getLongitude());
            intent.putExtra("cityName", aMapLocation.getCity());
            sendBroadcast(intent);
        }
    }

    @Override
    public void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
