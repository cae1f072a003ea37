// Stand-in for AMap's com.amap.api.navi.model.AMapServiceAreaInfo: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
    private AMapServiceAreaInfo() {
    }
}
