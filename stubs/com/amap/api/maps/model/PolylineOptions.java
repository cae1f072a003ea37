// Stand-in for AMap's com.amap.api.maps.model.PolylineOptions: the stand-in map draws no line, so
// the points and style are not kept.
package com.amap.api.maps.model;

public final class PolylineOptions {
    public PolylineOptions add(LatLng... points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }

    public PolylineOptions width(float width) {
        return this;
    }
}
