// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeSearch (a server): a reverse geocode
// answers on the main looper; with no address data, the address is the located region (province,
// city and district; see AMapLocationClient; none without a location) and the point's own "lat,lng".
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    private final Context context;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        AMapLocation here = new AMapLocationClient(context).getLastKnownLocation();
        String address = (here == null ? "" : here.getAddress()) + query.getPoint();
        // Always CODE_AMAP_SUCCESS here; AMap passes an error code when the search fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(query, new RegeocodeAddress(address)),
                        AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
