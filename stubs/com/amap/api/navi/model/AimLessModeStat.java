// Stand-in for AMap's com.amap.api.navi.model.AimLessModeStat: the stand-in navigation never reports one.
package com.amap.api.navi.model;

public class AimLessModeStat {
    private AimLessModeStat() {
    }
}
