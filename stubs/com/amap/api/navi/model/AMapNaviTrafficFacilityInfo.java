// Stand-in for AMap's com.amap.api.navi.model.AMapNaviTrafficFacilityInfo: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
    private AMapNaviTrafficFacilityInfo() {
    }
}
