/*
 * Mutable holder for a latitude and longitude pair that also keeps a reference to the car station
 * activity. Both values are 0.0 until their setters are called.
 */
package com.elvedex.huodi.activity.youka;

class YoukaCarStationLatLng {

    final YoukaCarStationActivity activity;

    private double latitude;
    private double longitude;

    YoukaCarStationLatLng(YoukaCarStationActivity activity) {
        this.activity = activity;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
