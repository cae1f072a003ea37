/*
 * Lets the user pick a place on a map. onCreate sets up the map view, a camera listener, a
 * geocoder, the search box watcher, the confirm button and a single location request. The first
 * successful location fix records the city and region and moves the camera there. The activity
 * also acts as the map's location source: activate stores the listener the map hands over and
 * deactivate clears it. Reverse geocode results fill the address text, and the lifecycle overrides
 * forward each event to the MapView.
 */
package com.elvedex.huodi.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.elvedex.huodi.R;

/**
 * 在地图上选点：地图中心点或搜索提示选中的地点，确定后结果10010带回
 * checkMapPoint（"lat,lng"）、checkMapAddress 和 checkMapRegion（"省<>市<>区"）
 */
public class MapActivity extends BaseActivity implements LocationSource, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener {
    private MapView mapView;
    AMap aMap;
    GeocodeSearch geocodeSearch;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient = null;
    boolean isFirstZoom = true;
    private boolean isFirstLoc = true;
    /**
     * The default is two separators with empty parts, so the hint shows only those until a
     * location fix replaces it.
     */
    private String localRegion = "<><>";//定位所在的省<>市<>区
    String keyword = "";
    String localCity = "";
    /**
     * Overridden by the setCityLimit extra only when that extra is present.
     */
    String setCityLimit = "1";//"1"则搜索提示限制在当前城市
    EditText etSearchAddress;
    View scrollViewListSearch;
    ListView listView;
    ListAdapter listAdapter;
    TextView txtCheckMapPoint, txtCheckMapAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        this.actionBar = getSupportActionBar();
        this.actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        this.actionBar.setTitle("地图选点");
        this.actionBar.setDisplayHomeAsUpEnabled(true);

        if (getIntent().getStringExtra("setCityLimit") != null) {
            setCityLimit = getIntent().getStringExtra("setCityLimit");
        }

        etSearchAddress = (EditText) findViewById(R.id.et_search_address);
        scrollViewListSearch = findViewById(R.id.scroll_list_search);
        listView = (ListView) findViewById(R.id.list_search);
        txtCheckMapPoint = (TextView) findViewById(R.id.txt_check_map_point);
        txtCheckMapAddress = (TextView) findViewById(R.id.txt_check_map_address);

        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is called.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        // With this activity as the location source, the map calls activate and passes in the
        // listener that onLocationChanged later feeds.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(new MapCameraListener(this));

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);

        etSearchAddress.addTextChangedListener(new SearchTextWatcher(this));
        ((Button) findViewById(R.id.btnCheckOk)).setOnClickListener(new MapConfirmClickListener(this));

        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        // One-shot mode delivers a single location result; setNeedAddress makes the province, city
        // and district fields available.
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
        mListener = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // isFirstLoc limits the work to the first successful fix; errors (non-zero code) and any
        // later callbacks are ignored.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0 && isFirstLoc) {
            isFirstLoc = false;
            localCity = aMapLocation.getCity();
            // For example, province A, city B and district C give "A<>B<>C".
            localRegion = aMapLocation.getProvince() + "<>" + aMapLocation.getCity() + "<>" + aMapLocation.getDistrict();
            // mListener is null after deactivate, and in that case the map's own location marker
            // is not updated.
            if (mListener != null) mListener.onLocationChanged(aMapLocation);
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
        }
    }

    /**
     * 中心点的逆地理编码结果：地址写入文本，定位所在的省市区写入提示
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // 1000 is the geocoder's success code; other codes, or a result with no address, leave the
        // text unchanged.
        if (rCode == 1000 && regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
            txtCheckMapAddress.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
            // The hint shows the region where the device is located, not the region of the picked
            // point.
            txtCheckMapAddress.setHint(localRegion);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is created in onCreate, so it is set by the time onDestroy runs.
        mapView.onDestroy();
        mLocationClient.onDestroy();
    }
}
