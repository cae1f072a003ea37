/*
 * Draws one driving route on a map. The constructor keeps the path, converts start and end to map
 * coordinates and stores optional waypoints. addToMap then adds one polyline and the markers
 * through the base class, and removeFromMap and zoomToSpan pass on to the base class's clear and
 * zoomToBounds.
 */
package com.elvedex.huodi.map;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.List;

/**
 * 驾车路线：沿路线各段画线，并标出起点、途经点和终点
 */
public class RouteOverlay extends BaseRouteOverlay {
	private DrivePath drivePath;
	private List<LatLonPoint> throughPoints;
	/**
	 * Read only inside addToMap, so setNodeIconVisibility must be called before addToMap to affect
	 * the markers added there.
	 */
	private boolean nodeIconVisible = true;

	public RouteOverlay(Context context, AMap amap, DrivePath path, LatLonPoint start, LatLonPoint end, List<LatLonPoint> throughPoints) {
		super(context);
		this.map = amap;
		this.drivePath = path;
		this.startPoint = new LatLng(start.getLatitude(), start.getLongitude());
		this.endPoint = new LatLng(end.getLatitude(), end.getLongitude());
		this.throughPoints = throughPoints;
	}

	public void setNodeIconVisibility(boolean visible) {
		nodeIconVisible = visible;
	}

	public void addToMap() {
		PolylineOptions options = new PolylineOptions().color(getRouteColor());
		// Every step's points are appended in order into a single line, so the whole route becomes
		// one polyline in the route colour, not one per step.
		for (DriveStep step : drivePath.getSteps()) {
			for (LatLonPoint point : step.getPolyline()) {
				options.add(new LatLng(point.getLatitude(), point.getLongitude()));
			}
		}
		addPolyline(options);
		// A null waypoint list adds no waypoint markers. Each waypoint gets the car icon and the
		// same title.
		if (throughPoints != null) {
			for (LatLonPoint point : throughPoints) {
				addMarker(new MarkerOptions().position(new LatLng(point.getLatitude(), point.getLongitude()))
						.icon(getCarIcon()).title("途经点"));
			}
		}
		addStartEndMarkers();
		setMarkersVisible(nodeIconVisible);
	}

	public void removeFromMap() {
		clear();
	}

	public void zoomToSpan() {
		zoomToBounds();
	}
}
