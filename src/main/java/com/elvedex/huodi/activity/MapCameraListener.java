/*
 * Drives the map picker from camera movement. The first camera change zooms to level 17 at the
 * current centre, and only once. Each finished move writes the centre as "lat,lng" and starts an
 * asynchronous reverse-geocode of that point.
 */
package com.elvedex.huodi.activity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeQuery;

class MapCameraListener implements AMap.OnCameraChangeListener {
    final MapActivity activity;

    MapCameraListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        LatLng lat_tmp = cameraPosition.target;
        // Cleared before moveCamera, because that move raises another camera change and would
        // otherwise repeat the zoom.
        if (activity.isFirstZoom) {
            activity.isFirstZoom = false;
            activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat_tmp.latitude, lat_tmp.longitude), 17));
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng centerPoint = cameraPosition.target;
        // The "lat,lng" text is the point MapConfirmClickListener returns and TipItemClickListener
        // also writes, so both keep this comma format.
        activity.txtCheckMapPoint.setText(String.valueOf(centerPoint.latitude) + "," + String.valueOf(centerPoint.longitude));
        LatLonPoint latLonPoint = new LatLonPoint(centerPoint.latitude, centerPoint.longitude);
        // Searches within 500 metres of the centre using the AMap coordinate system; the result
        // goes to whatever listener geocodeSearch has.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 500, "autonavi");
        activity.geocodeSearch.getFromLocationAsyn(query);
    }
}
