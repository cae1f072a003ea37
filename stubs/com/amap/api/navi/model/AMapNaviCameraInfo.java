// Stand-in for AMap's com.amap.api.navi.model.AMapNaviCameraInfo: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
    private AMapNaviCameraInfo() {
    }
}
