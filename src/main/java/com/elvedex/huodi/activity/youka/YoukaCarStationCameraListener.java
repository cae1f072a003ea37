/*
 * Reacts to map camera movement on the car station screen. While the activity's followLocation
 * flag is set, the next camera change clears it and recentres at zoom 12 on the current target.
 * Every finished movement then starts an asynchronous reverse geocode of the map centre through
 * the activity's geocodeSearch.
 */
package com.elvedex.huodi.activity.youka;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;

class YoukaCarStationCameraListener implements AMap.OnCameraChangeListener {

    final YoukaCarStationActivity activity;

    YoukaCarStationCameraListener(YoukaCarStationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        //根据地图移动中心点去移动
        LatLng mapLatLng = cameraPosition.target;
        if (activity.followLocation) {
            // The flag is cleared before moveCamera, so the camera change that this move triggers
            // does not recentre again. The jump happens once each time the flag is set.
            activity.followLocation = false;
            activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mapLatLng.latitude, mapLatLng.longitude), 12));
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng mapLatLng = cameraPosition.target;
        //在结束移动后,进行逆地理解析
        LatLonPoint latLonPoint = new LatLonPoint(mapLatLng.latitude, mapLatLng.longitude);
        // Builds a reverse-geocode query for the centre point with a 500-metre search radius,
        // marked with GeocodeSearch.AMAP as an AMap-system coordinate.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, GeocodeSearch.AMAP);
        activity.geocodeSearch.getFromLocationAsyn(query);
    }

}
