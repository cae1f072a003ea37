// Stand-in for AMap's com.amap.api.navi.model.AMapLaneInfo: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class AMapLaneInfo {
    private AMapLaneInfo() {
    }
}
