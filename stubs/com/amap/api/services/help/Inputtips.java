// Stand-in for AMap's com.amap.api.services.help.Inputtips (a server with place data): answers on
// the main looper. With no place data, only text that is itself a point ("lat,lng") gives a tip:
// that point, named by the text, in the located region (its district text is province, city and
// district, as AMap writes it; see AMapLocationClient), or without a location in the query's city;
// other text gives none.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        List<Tip> tips = new ArrayList<>();
        String[] parts = query.getKeyword().split(",");
        try {
            if (parts.length == 2) {
                LatLonPoint point = new LatLonPoint(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
                String city = query.getCity() == null ? "" : query.getCity();
                AMapLocation here = new AMapLocationClient(context).getLastKnownLocation();
                tips.add(new Tip(point.toString(), query.getKeyword(), here == null ? city : here.getAddress(), point));
            }
        } catch (NumberFormatException notAPoint) {
            // no place matches
        }
        // Always CODE_AMAP_SUCCESS here, even with no tip; AMap sends an error code when the
        // request fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onGetInputtips(tips, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
