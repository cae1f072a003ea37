// Stand-in for AMap's com.amap.api.navi.model.AMapNaviLocation: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class AMapNaviLocation {
    private AMapNaviLocation() {
    }
}
