/*
 * Draws a route on an AMap map. The start and end markers are built from startPoint and endPoint,
 * other markers and polylines are collected in lists as they are added, and clear removes all of
 * them. map, startPoint and endPoint are not set here, so they must be set before markers are
 * added or the camera is zoomed. Subclasses can override the protected methods that supply icons,
 * zoom and route color.
 */
package com.elvedex.huodi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.LatLngBounds.Builder;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.elvedex.huodi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 绘制线路的类
 */
public class BaseRouteOverlay {

	protected AMap map;
	protected Marker startMarker;
	protected Marker endMarker;
	protected LatLng startPoint;
	protected LatLng endPoint;
	/**
	 * Holds only markers the map actually created. setMarkersVisible changes only these, leaving
	 * the start and end markers as they are.
	 */
	protected List<Marker> markers = new ArrayList<Marker>();
	protected List<Polyline> polylines = new ArrayList<Polyline>();


	private Bitmap startIconBitmap;
	private Bitmap endIconBitmap;
	private Bitmap carIconBitmap;
	private Bitmap extraBitmapA;
	private Bitmap extraBitmapB;

	protected boolean visible = true;
	private Context context;

	public BaseRouteOverlay(Context c){
		context = c;
	}

	protected BitmapDescriptor getStartIcon() {
		return BitmapDescriptorFactory
				.fromResource(R.drawable.amap_start);
	}
	protected BitmapDescriptor getEndIcon() {
		return BitmapDescriptorFactory
				.fromResource(R.drawable.amap_end);
	}

	protected BitmapDescriptor getCarIcon() {
		return BitmapDescriptorFactory
				.fromResource(R.drawable.amap_car);
	}

	/**
	 * Subclasses get zoom level 18 unless they override this.
	 */
	protected float getDefaultZoom() {
		return 18;
	}

	protected int getRouteColor() {
		return Color.parseColor("#537edc");
	}

	protected void addStartEndMarkers() {
		startMarker = map.addMarker(new MarkerOptions()
				.position(startPoint).icon(getStartIcon()).title("起点"));

		endMarker = map.addMarker(new MarkerOptions()
				.position(endPoint).icon(getEndIcon()).title("终点"));
	}

	/**
	 * The bounds cover only the two endpoints, not the points along any polyline.
	 */
	protected LatLngBounds getBounds() {
		Builder b = LatLngBounds.builder();
		b.include(new LatLng(startPoint.latitude, startPoint.longitude));
		b.include(new LatLng(endPoint.latitude, endPoint.longitude));
		return b.build();
	}

	/**
	 * Null options are ignored, and a null result from the map is not recorded.
	 */
	protected void addMarker(MarkerOptions options) {
		if (options == null) {
			return;
		}
		Marker marker = map.addMarker(options);
		if (marker != null) {
			markers.add(marker);
		}
	}

	protected void addPolyline(PolylineOptions options) {
		if (options == null) {
			return;
		}
		Polyline polyline = map.addPolyline(options);
		if (polyline != null) {
			polylines.add(polyline);
		}
	}

	public void setMarkersVisible(boolean v) {
		try {
			visible = v;
			if (markers != null && markers.size() > 0) {
				for (int i = 0; i < markers.size(); i++) {
					markers.get(i).setVisible(visible);
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}

	}
	/**
	 * The camera is fitted to the bounds with 50 pixels of padding. Any error is printed and
	 * otherwise ignored.
	 */
	public void zoomToBounds() {
		if (startPoint != null && map != null) {
			try {
				LatLngBounds bounds = getBounds();
				map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 50));
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

	public void clear() {
		if (startMarker != null) {
			startMarker.remove();
		}
		if (endMarker != null) {
			endMarker.remove();
		}
		for (Marker m : markers) {
			m.remove();
		}
		for (Polyline p : polylines) {
			p.remove();
		}
		recycleBitmaps();
	}

	/**
	 * Each bitmap is recycled and then set to null, so a later call skips it instead of recycling
	 * it again.
	 */
	private void recycleBitmaps(){
		if(startIconBitmap != null){
			startIconBitmap.recycle();
			startIconBitmap = null;
		}
		if( endIconBitmap != null){
			endIconBitmap.recycle();
			endIconBitmap = null;
		}
		if(carIconBitmap != null){
			carIconBitmap.recycle();
			carIconBitmap = null;
		}
		if(extraBitmapA != null){
			extraBitmapA.recycle();
			extraBitmapA = null;
		}
		if(extraBitmapB != null){
			extraBitmapB.recycle();
			extraBitmapB = null;
		}
	}
}
