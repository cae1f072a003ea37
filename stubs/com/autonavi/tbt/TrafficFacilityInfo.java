// Stand-in for AMap's com.autonavi.tbt.TrafficFacilityInfo: the stand-in navigation never reports one.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
    private TrafficFacilityInfo() {
    }
}
