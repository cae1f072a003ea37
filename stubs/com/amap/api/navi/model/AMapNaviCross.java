// Stand-in for AMap's com.amap.api.navi.model.AMapNaviCross: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class AMapNaviCross {
    private AMapNaviCross() {
    }
}
