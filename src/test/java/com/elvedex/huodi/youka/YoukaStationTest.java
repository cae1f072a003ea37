/*
 * Drives the station flow. The city list returns the chosen city with result 10011, and once the
 * member is registered the home lists the stations of the stored city. The station screen shows
 * the chosen station and one map marker per station, and it hands the tapped station's coordinates
 * to navigation. A location is supplied through the huodi.location system property, set only
 * before the station screen and cleared after each test.
 */
package com.elvedex.huodi.youka;

import static com.elvedex.huodi.youka.YoukaSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.youka.YoukaCarStationActivity;
import com.elvedex.huodi.activity.youka.YoukaCityListActivity;
import com.elvedex.huodi.activity.youka.YoukaMainActivity;
import com.elvedex.huodi.activity.youka.YoukaStationNaviActivity;
import com.elvedex.huodi.ui.pulltorefresh.PullToRefreshListView;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choosing a city, the home's stations of that city, the station map and navigation to a station. */
@RunWith(RobolectricTestRunner.class)
public class YoukaStationTest {

    @After
    public void noLocation() {
        System.clearProperty("huodi.location");
    }

    @Test
    public void cityChoiceListsItsStationsAndNavigatesToOne() throws Exception {
        JSONObject user = login("13900000601");
        // The stored city is blanked before the city list opens.
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "youka_city_id", "");
        YoukaCityListActivity cities = start(YoukaCityListActivity.class);
        ListView cityRows = listOf(cities.findViewById(R.id.pullToRefreshListView));
        TestSupport.waitFor(() -> cityRows.getAdapter() != null && cityRows.getAdapter().getCount() >= 2);
        // Skipping the list's header views, position +1 is the second city, and its id "2" comes
        // back in the result intent.
        clickItem(cityRows, cityRows.getHeaderViewsCount() + 1);
        assertEquals(10011, shadowOf(cities).getResultCode());
        assertEquals("2", shadowOf(cities).getResultIntent().getStringExtra("check_city_id"));

        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "youka_city_id", "1");
        // The first home visit is waited on until the member exists. Marking it registered lets
        // the second visit show stations instead of redirecting to registration.
        start(YoukaMainActivity.class);
        TestSupport.waitFor(() -> member(user) != null);
        member(user).put("registered", "1");
        YoukaMainActivity home = start(YoukaMainActivity.class);
        ListView stations = (ListView) home.findViewById(R.id.list_view);
        TestSupport.waitFor(() -> stations.getAdapter() != null && stations.getAdapter().getCount() == 2);
        // Position 1 is the second of the two stations, passed on as first_refuel_address_id "2".
        clickItem(stations, 1);
        Intent stationIntent = next(home);
        assertEquals("2", stationIntent.getStringExtra("first_refuel_address_id"));

        System.setProperty("huodi.location", "23.12,113.26,广东省,广州市,越秀区");
        YoukaCarStationActivity station = start(YoukaCarStationActivity.class, stationIntent);
        TextView address = (TextView) station.findViewById(R.id.tv_now_address);
        // The station passed from the home is the one shown first.
        TestSupport.waitFor(() -> "白云区机场路88号停靠点".equals(address.getText().toString()));
        // each station of the city has its marker; tapping one chooses that station
        List<Marker> markers = ((MapView) station.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        assertEquals(2, markers.size());
        station.onMarkerClick(markers.get(0));
        assertEquals("天河区中山大道西1号停靠点", address.getText().toString());
        station.findViewById(R.id.btn_select_map_ok).performClick();
        Intent navi = next(station);
        assertEquals(YoukaStationNaviActivity.class.getName(), navi.getComponent().getClassName());
        // endPoint gives longitude first and then latitude, for the station of marker 0.
        assertEquals("113.3245,23.1291", navi.getStringExtra("endPoint"));
        start(YoukaStationNaviActivity.class, navi);
    }
}
