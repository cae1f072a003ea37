/*
 * Route map screen. It parses start, end and pass-through coordinate strings from the intent into
 * points. When both a start and an end point exist, it asks the AMap route service for a driving
 * route asynchronously, and RouteSearchListener gets the result with this activity. The MapView
 * receives onCreate, onResume, onPause, onSaveInstanceState and onDestroy from the matching
 * activity callbacks, as the AMap SDK requires.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.elvedex.huodi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 货运路线地图：按起点、途经地、终点坐标规划驾车路线并画在地图上
 */
public class DemandSystemPriceDetailMapActivity extends BaseActivity {
    private MapView mapView;
    AMap aMap;

    /**
     * 坐标文本 "lat,lng"，途经地为多个坐标，如 [lat,lng, lat,lng] 或 ["lat,lng","lat,lng"]
     */
    private static List<LatLonPoint> toPoints(String text) {
        // Strips brackets, quotes and whitespace, then pairs values. For example, ["31.2,121.4",
        // "31.3,121.5"] becomes 31.2,121.4,31.3,121.5 and yields two points.
        List<LatLonPoint> points = new ArrayList<>();
        // null gives an empty list, which onCreate treats as no point.
        if (text == null) return points;
        String[] values = text.replaceAll("[\\[\\]\"\\s]", "").split(",");
        // i + 1 < length drops an odd trailing value; a pair with an empty half, as from ",,", is
        // skipped.
        for (int i = 0; i + 1 < values.length; i += 2) {
            if (TextUtils.isEmpty(values[i]) || TextUtils.isEmpty(values[i + 1])) continue;
            // A non-numeric value makes Double.valueOf throw.
            points.add(new LatLonPoint(Double.valueOf(values[i]), Double.valueOf(values[i + 1])));
        }
        return points;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_system_price_detail_map);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle("货运路线");
        this.actionBar.setDisplayHomeAsUpEnabled(true);

        mapView = (MapView) findViewById(R.id.map);
        // The map view must get the saved state before getMap is used.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();

        List<LatLonPoint> start = toPoints(getIntent().getStringExtra("startPoint"));
        List<LatLonPoint> end = toPoints(getIntent().getStringExtra("endPoint"));
        // Without both a start and an end point no search runs, and the map shows no route.
        if (start.size() > 0 && end.size() > 0) {
            RouteSearch routeSearch = new RouteSearch(mContext);
            routeSearch.setRouteSearchListener(new RouteSearchListener(this));
            // Only the first parsed start and end points are used; extra pairs are ignored.
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start.get(0), end.get(0));
            // The pass points become waypoints, and an empty list means none. No avoid areas or
            // avoid road are given.
            routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, 2,
                    toPoints(getIntent().getStringExtra("passPoint")), null, ""));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
