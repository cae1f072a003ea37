// Stand-in for AMap's com.amap.api.services.poisearch.PoiSearch: the code only declares a field of
// this type, so the stand-in has no members.
package com.amap.api.services.poisearch;

public class PoiSearch {
    private PoiSearch() {
    }
}
