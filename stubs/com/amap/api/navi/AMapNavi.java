// Stand-in for AMap's com.amap.api.navi.AMapNavi (navigation is a server and a device): it inits,
// plans a drive route from the points given and starts and stops, telling its listeners on the
// main looper; it never moves along the route.
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class AMapNavi {
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();

    private AMapNavi() {
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onInitNaviSuccess();
            }
        });
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setEmulatorNaviSpeed(int speed) {
    }

    /** 0: AMap's default single-route strategy; the stand-in plans the same route for any. */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        return 0;
    }

    /** False (and no answer) without a start and an end. */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        handler.post(() -> {
            for (AMapNaviListener l : new ArrayList<>(listeners)) {
                l.onCalculateRouteSuccess();
            }
        });
        return true;
    }

    public boolean startNavi(int type) {
        for (AMapNaviListener l : new ArrayList<>(listeners)) {
            l.onStartNavi(type);
        }
        return true;
    }

    /**
     * Does nothing here, unlike AMap, which ends the running guidance.
     */
    public void stopNavi() {
    }

    public void destroy() {
        synchronized (AMapNavi.class) {
            instance = null;
        }
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }
}
