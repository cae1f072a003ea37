/*
 * Draws a driving route on the price detail map activity's AMap when a route search finishes. Bus,
 * ride and walk results are ignored. A route is drawn only for result code 1000 with a non-empty
 * path list, and only the first path is used.
 */
package com.elvedex.huodi.activity;

import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch.OnRouteSearchListener;
import com.amap.api.services.route.WalkRouteResult;
import com.elvedex.huodi.map.RouteOverlay;

class RouteSearchListener implements OnRouteSearchListener {
    final DemandSystemPriceDetailMapActivity activity;

    RouteSearchListener(DemandSystemPriceDetailMapActivity demandSystemPriceDetailMapActivity) {
        this.activity = demandSystemPriceDetailMapActivity;
    }

    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
        if (i == 1000 && driveRouteResult != null && driveRouteResult.getPaths() != null && driveRouteResult.getPaths().size() > 0) {
            DrivePath drivePath = (DrivePath) driveRouteResult.getPaths().get(0);
            // Clears every existing overlay first, so repeated searches do not stack routes on the
            // map.
            this.activity.aMap.clear();
            RouteOverlay routeOverlay = new RouteOverlay(this.activity.mContext, this.activity.aMap, drivePath, driveRouteResult.getStartPos(), driveRouteResult.getTargetPos(), null);
            // removeFromMap runs before addToMap, and node icons are hidden before adding. The
            // overlay is therefore drawn without them, and the camera is then zoomed to fit the
            // route.
            routeOverlay.removeFromMap();
            routeOverlay.setNodeIconVisibility(false);
            routeOverlay.addToMap();
            routeOverlay.zoomToSpan();
        }
    }

    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
    }

    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
    }
}
