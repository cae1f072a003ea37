// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult: the stand-in answers no
// forward geocode, so this is never made.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
