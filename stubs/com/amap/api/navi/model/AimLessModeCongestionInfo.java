// Stand-in for AMap's com.amap.api.navi.model.AimLessModeCongestionInfo: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
    private AimLessModeCongestionInfo() {
    }
}
