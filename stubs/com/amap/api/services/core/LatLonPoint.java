// Stand-in for AMap's com.amap.api.services.core.LatLonPoint (AMap search is served by no registry).
package com.amap.api.services.core;

public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** "lat,lng", as AMap writes it. */
    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
