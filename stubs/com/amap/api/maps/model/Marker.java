// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker kept by the map it was added to.
package com.amap.api.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    private final LatLng position;
    private final String title;
    private boolean visible;

    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only stored, unlike AMap, which also hides the drawn marker.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** Nothing is drawn, so no marker is ever tapped. */
    public void setClickable(boolean clickable) {
    }

    public void remove() {
        owner.remove(this);
    }
}
