// Stand-in for AMap's com.amap.api.maps.UiSettings: the map's controls; the stand-in draws none.
package com.amap.api.maps;

public final class UiSettings {
    public void setCompassEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
