// Stand-in for AMap's com.amap.api.services.route.DrivePath.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath {
    private final float distance;
    private final List<DriveStep> steps;

    DrivePath(float distance, List<DriveStep> steps) {
        this.distance = distance;
        this.steps = steps;
    }

    /** Metres. */
    public float getDistance() {
        return distance;
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
