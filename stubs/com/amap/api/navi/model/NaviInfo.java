// Stand-in for AMap's com.amap.api.navi.model.NaviInfo: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class NaviInfo {
    private NaviInfo() {
    }
}
