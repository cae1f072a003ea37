// Stand-in for AMap's com.amap.api.navi.model.AMapNaviInfo: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class AMapNaviInfo {
    private AMapNaviInfo() {
    }
}
