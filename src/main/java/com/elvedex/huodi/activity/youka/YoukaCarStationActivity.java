/*
 * Shows a map where the user picks a fuel-truck stop and then opens navigation to it. The location
 * client reports fixes to onLocationChanged. The first good fix centres the map, feeds the dot
 * listener that the map handed over in activate, records startPoint and stops further updates. If
 * the launching intent carries first_refuel_address_id, a request for stop addresses is posted,
 * and addMarkers draws the stops with per-index icons. Tapping a marker fills the address text and
 * sets endPoint, and the confirm button opens YoukaStationNaviActivity once both points are known.
 */
package com.elvedex.huodi.activity.youka;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.LocationSource.OnLocationChangedListener;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.elvedex.huodi.R;
import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class YoukaCarStationActivity extends YoukaBaseActivity implements
        AMapLocationListener, AMap.OnMarkerClickListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_now_address)
    TextView tvNowAddress;
    @BindView(R.id.btn_select_map_ok)
    Button btnSelectMapOk;
    private MapView mapView;
    /**
     * Taken from mapView in onCreate and used for camera moves, markers and the location layer.
     */
    AMap aMap; /* 高德MAP地图 */
    /**
     * Registered with this activity as its listener. Both search callbacks are empty here.
     */
    GeocodeSearch geocodeSearch;

    private Activity activity;

    /**
     * Set on the first successful fix as "latitude,longitude", for example "31.2,121.5".
     * Navigation needs it to be non-empty.
     */
    private String startPoint;
    private String passPoint;
    /**
     * Set when a marker is tapped and written longitude first, for example "121.5,31.2".
     * Navigation needs it to be non-empty.
     */
    String endPoint;

    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Supplied by the map through activate and cleared by deactivate. onLocationChanged forwards
     * the first fix to it.
     */
    private OnLocationChangedListener locationChangedListener = null;
    /**
     * Stays true until a successful fix is handled, and it decides when updates are stopped.
     */
    private boolean firstLocate = true;

    boolean followLocation = true;

    private ArrayList<String> addresses = new ArrayList<>();
    /**
     * Holds the markers from the last addMarkers call. onMarkerClick matches taps against this
     * list.
     */
    private List<Marker> markers = new ArrayList<>();
    /**
     * Empty unless the launching intent provides first_refuel_address_id. It is sent with the stop
     * request.
     */
    private String refuelAddressId = "";

    /**
     * Maps a marker index to its icon. Indexes 0 to 9 pick poi_marker_1 to poi_marker_10, so index
     * 3 gets poi_marker_4. Any other index, such as 12 or -1, falls back to poi_marker_1. Each
     * call decodes the bitmap again.
     */
    private BitmapDescriptor markerIcon(int i) {
        BitmapDescriptor markerIcon1 = null;
        switch (i) {
            case 0:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_1));
                break;
            case 1:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_2));
                break;
            case 2:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_3));
                break;
            case 3:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_4));
                break;
            case 4:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_5));
                break;
            case 5:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_6));
                break;
            case 6:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_7));
                break;
            case 7:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_8));
                break;
            case 8:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_9));
                break;
            case 9:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_10));
                break;
            default:
                markerIcon1 = BitmapDescriptorFactory.fromBitmap(BitmapFactory
                        .decodeResource(getResources(), R.drawable.poi_marker_1));
                break;
        }
        return markerIcon1;
    }

    /**
     * Builds the client on the application context and starts continuous high-accuracy updates
     * every 2000 ms with address lookup. Mock locations are refused. Updates keep coming until
     * onLocationChanged handles a successful fix and stops them.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        locationClient.setLocationListener(this);

        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setNeedAddress(true);
        locationOption.setOnceLocation(false);
        locationOption.setWifiActiveScan(true);
        locationOption.setMockEnable(false);
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);

        locationClient.startLocation();
    }

    //定位结果回调函数
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result goes straight to the stop check at the end of the method.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());

                df.format(date);//定位时间
                aMapLocation.getAddress();//地址，如果option中设置isNeedAddress为false，则没有此结果
                aMapLocation.getCountry();//国家信息
                aMapLocation.getProvince();//省信息
                aMapLocation.getCity();//城市信息
                aMapLocation.getDistrict();//城区信息
                aMapLocation.getStreet();//街道信息
                aMapLocation.getStreetNum();//街道门牌号信息
                aMapLocation.getCityCode();//城市编码
                aMapLocation.getAdCode();//地区编码

                // Only the first successful fix moves the camera and records startPoint. For
                // example, a fix at 31.2, 121.5 yields startPoint "31.2,121.5".
                if (firstLocate) {
                    //第一次定位
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude())));
                    locationChangedListener.onLocationChanged(aMapLocation);//显示系统定位的蓝点
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum());
                    // Cleared here so that the check at the end of this method stops updates right
                    // after this fix.
                    firstLocate = false;
                    startPoint = aMapLocation.getLatitude() + "," + aMapLocation.getLongitude();
                }

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                // On an error firstLocate stays true, so the client keeps polling every 2000 ms
                // and each failed fix shows this toast again.
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_LONG).show();
            }

        }
        // Runs on every callback after the first good fix, so any update that arrives late
        // triggers another stop call.
        if (!firstLocate) {
            locationClient.stopLocation();//不在一直实时定位
        }

    }

    //激活地图
    @Override
    public void activate(OnLocationChangedListener listener) {
        // Kept so that onLocationChanged can pass the first fix to the map's location layer.
        locationChangedListener = listener;
    }

    //停止定位
    @Override
    public void deactivate() {
        // Releases the client entirely. onStop and onDestroy check for null, so they skip the
        // client once this has run.
        locationChangedListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_car_station);
        // Must run before setSupportActionBar so that toolbar is already assigned.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle("星途加油车停靠点");
        actionBar.setDisplayHomeAsUpEnabled(true);

        activity = this;
        mapView = (MapView) findViewById(R.id.map);
        // The MapView must receive onCreate with the saved state before getMap is used. The
        // lifecycle overrides below forward the remaining calls in the same way.
        mapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setCompassEnabled(true);
        //定位初始化
        aMap.setLocationSource(this);//设置了定位的监听
        uiSettings.setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false

        geocodeSearch = new GeocodeSearch(this);//逆地理编码
        geocodeSearch.setOnGeocodeSearchListener(this);

        // Camera changes go to YoukaCarStationCameraListener, which is given this activity.
        aMap.setOnCameraChangeListener(new YoukaCarStationCameraListener(this));

        // Started only after the map and its location source are ready, because the first fix
        // moves aMap's camera.
        initLocation();

        // Stops are requested only when the launching intent names a refuel address id.
        if (getIntent().getStringExtra("first_refuel_address_id")!=null){
            refuelAddressId=getIntent().getStringExtra("first_refuel_address_id");
            requestRefuelAddress();
        }

        aMap.setOnMarkerClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is null after deactivate, so it is destroyed here only if the map has not
        // already released it.
        if (null != locationClient) {
            locationClient.onDestroy();
            Log.d(TAG, "mLocationClient.onDestroy");
        }
        Log.d(TAG, "mapView.onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates while the screen is hidden. onResume does not restart them.
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Compares the tapped marker with each stored one. The loop does not break, so every entry
        // is checked even after a match.
        for (int i = 0; i < markers.size(); ++i) {
            if (marker.equals(markers.get(i))) {
                if (aMap!=null){
                    Log.d(TAG, "click marker i:" + i);

                    tvNowAddress.setText(markers.get(i).getTitle());
                    // Written as longitude,latitude, so a marker at 31.2, 121.5 gives
                    // "121.5,31.2". The same string is stored as the text view's tag.
                    endPoint=markers.get(i).getPosition().longitude+","+markers.get(i).getPosition().latitude;
                    tvNowAddress.setTag(endPoint);
                }
            }
        }
        // Returning false leaves the map's default handling of the tap in place.
        return  false;
    }

    @OnClick(R.id.btn_select_map_ok)
    public void onViewClicked() {
        // Both points must be set: startPoint by the first fix and endPoint by a marker tap.
        // Otherwise an error dialog asks the user to retry.
        if (!TextUtils.isEmpty(startPoint)&&!TextUtils.isEmpty(endPoint)){
            Intent i = new Intent(mContext, YoukaStationNaviActivity.class);
            i.putExtra("startPoint", startPoint);
            i.putExtra("passPoint",passPoint);
            i.putExtra("endPoint", endPoint);
            // Any result from the navigation screen comes back under request code 100.
            startActivityForResult(i,100);
        }else {
            new SweetAlertDialog(mContext, SweetAlertDialog.ERROR_TYPE)
                    .setTitleText("错误信息")
                    .setContentText("系统暂未定位到起点或终点，请重试！")
                    .show();
        }
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
    /**
     * Posts the user, the city id and the refuel address id, and the response goes to
     * YoukaCarStationInfoCallback, which is given this activity. loading, UserName, youkaCityId
     * and httpClient are not declared in this class.
     */
    private void requestRefuelAddress() {
        loading.show("请稍候…");
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiAppIndex.GetOilCarRefuelAddress");
        params.put("user_account", UserName);
        params.put("city_id", youkaCityId);
        params.put("refuel_address_id", refuelAddressId);


        httpClient.post("http://api.fuelcard.example/Api/Public/", params, new YoukaCarStationInfoCallback(this));
    }
    /**
     * Turns each result entry into a marker. address_coordinates is split on the comma, with the
     * first part as longitude and the second as latitude. So "121.5,31.2" becomes a marker at
     * latitude 31.2, longitude 121.5, titled with dock_address and given the icon for its index.
     */
    public void addMarkers(JSONArray results) {
        try {
            ArrayList<MarkerOptions> markerOptionList = new ArrayList<>();
            int n = results.length();

            for (int i = 0; i < n; ++i) {

                String strAdd[] = results.getJSONObject(i).getString("address_coordinates").split(",");
                YoukaCarStationLatLng dc = new YoukaCarStationLatLng(this);
                dc.setLatitude(Double.valueOf(strAdd[1]));
                dc.setLongitude(Double.valueOf(strAdd[0]));
                LatLng latLng = new LatLng(dc.getLatitude(),dc.getLongitude());
                MarkerOptions option = new MarkerOptions();
                option.position(latLng);
                option.title(results.getJSONObject(i).getString("dock_address"));
                option.visible(true);
                option.draggable(true);
                // Entries past the tenth reuse poi_marker_1 through markerIcon's default branch.
                option.icon(markerIcon(i));
                option.setFlat(true);
                markerOptionList.add(option);
            }
            // The stored list is replaced only after every entry has parsed. A bad entry ends the
            // loop before this line, so the earlier markers stay in place.
            markers = aMap.addMarkers(markerOptionList, true);
            for (int i = 0; i < markers.size(); ++i) {
                markers.get(i).setClickable(true);
            }
        } catch (Exception e) {
            Log.e(TAG, "添加marke错误:" + e.getMessage());
        }
    }
}
