/*
 * Receives AMap route search results. For drive routes, the first path's distance is turned into
 * kilometres with one decimal, stored as the activity's totalDistance, and the activity is asked
 * to reload the expected fare. Bus, ride and walk results are ignored.
 */
package com.elvedex.huodi.activity;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.WalkRouteResult;

import java.text.DecimalFormat;
import java.util.List;

//根据路线计算距离
class DriveRouteListener implements com.amap.api.services.route.RouteSearch.OnRouteSearchListener {

    final MainActivity activity;

    DriveRouteListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // Non-success codes and empty results leave totalDistance and the fare unchanged.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.getPaths() != null && result.getPaths().size() > 0) {
                List<DrivePath> paths = result.getPaths();
                int length = paths.size();
                // The loop breaks after its first pass, so only the path at index 0 is used.
                for (int i = 0; i < length; i++) {
                    DrivePath path = paths.get(i);
                    float distance = path.getDistance();
                    DecimalFormat df = new DecimalFormat("#0.0");
                    // The distance is in metres; for example, 12340 m becomes 12.34 and is
                    // formatted as "12.3".
                    activity.totalDistance = df.format((float) distance / 1000);
                    // The fare is reloaded only after totalDistance is updated, so it uses the new
                    // distance.
                    activity.loadExpectedFare();
                    break;
                }
            }
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
