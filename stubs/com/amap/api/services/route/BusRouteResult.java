// Stand-in for AMap's com.amap.api.services.route.BusRouteResult: the stand-in plans drive routes only, so
// this is never made.
package com.amap.api.services.route;

public class BusRouteResult {
    private BusRouteResult() {
    }
}
