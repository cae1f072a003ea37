/*
 * Picks an address in a popup with an AMap map, a keyword field and a list of saved common
 * addresses read from preferences. A chosen address returns with result code 10010 and the extras
 * checkMapAddress and checkMapPoint, either from a tapped saved row or relayed from a child screen
 * that answers 10010. initLoc starts a location client that reports every 2 seconds. The activity
 * acts as the map's LocationSource: it passes the first successful fix to the map's listener to
 * draw the current-position dot, records localCity and then stops updates. The map view's
 * lifecycle calls are forwarded from the matching activity callbacks, onStop halts updates and
 * onDestroy releases the map and the client.
 */
package com.elvedex.huodi.activity.popup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.elvedex.huodi.R;
import com.elvedex.huodi.activity.BaseActivity;
import com.elvedex.huodi.activity.MapActivity;
import com.elvedex.huodi.utils.PreferencesUtil;
import com.elvedex.huodi.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class PopupSearchMapActivity extends BaseActivity implements AMapLocationListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Kept equal to the edit field's text by the first TextWatcher; starts empty.
     */
    String keyword="";
    private LinearLayout layout_to_map, layout_common_address;
    private Activity activityThis;
    ListView listView;
    ListAdapter listAdapter;
    EditText editText;
    private MapView mapView;
    private AMap aMap;
    private GeocodeSearch geocodeSearch;
    /**
     * Set by activate and cleared by deactivate; the map uses it to draw the position dot.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption = null;
    String localCity = "";
    private PoiSearch poiSearch;
    private Marker aMarker;
    /**
     * isFirstLoc turns false after the first successful fix, which limits that fix's handling to
     * once and makes onLocationChanged stop updates from then on.
     */
    private boolean isFirstLoc = true, isFirstZoom = true;

    /**
     * Builds a marker at the fix's coordinates, titled with country, province, city, district,
     * street and number joined with no separator, so a fix with parts A, B, C, D, E, F gets the
     * title ABCDEF.
     */
    private MarkerOptions getMarkerOptions(AMapLocation amapLocation) {
        MarkerOptions options = new MarkerOptions();
        options.position(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()));
        StringBuffer buffer = new StringBuffer();
        buffer.append(amapLocation.getCountry() + ""
                + amapLocation.getProvince() + ""
                + amapLocation.getCity() + ""
                + amapLocation.getDistrict() + ""
                + amapLocation.getStreet() + ""
                + amapLocation.getStreetNum());
        options.title(buffer.toString());
        options.period(60);
        return options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup_search_map);

        Intent intent = getIntent();
        String title = "";
        // With extras present, fromActivity must also be present, since a switch on a null String
        // throws NullPointerException; "pass", "start" and "end" pick their titles, any other
        // value picks the generic one, and no extras at all leaves the title empty.
        if (intent.getExtras() != null) {
            switch (intent.getStringExtra("fromActivity")) {
                case "pass":
                    title = "选择途经地";
                    break;
                case "start":
                    title = "选择始发地";
                    break;
                case "end":
                    title = "选择目的地";
                    break;
                default:
                    title = "选择地址";
                    break;
            }
        }


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);

        // actionBar is an inherited field; getSupportActionBar returns the action bar backed by
        // the toolbar just set.
        actionBar = this.getSupportActionBar();
        actionBar.setHomeAsUpIndicator(R.mipmap.icon_back);
        actionBar.setTitle(title);
        actionBar.setDisplayHomeAsUpEnabled(true);
        activityThis = this;

        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        UiSettings mUiSettings = aMap.getUiSettings();
        mUiSettings.setCompassEnabled(true);

        // Registering this activity as the location source and enabling my-location lets the map
        // call activate, which supplies the mListener that onLocationChanged later uses.
        aMap.setLocationSource(this);
        mUiSettings.setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);


        // initViews must run before initData, which sets an adapter and a click listener on the
        // listView found there.
        initLoc();
        initViews();
        initData();
    }

    /**
     * Each saved entry becomes one row, with checkMapAddress as the title, an empty subtitle and
     * checkMapPoint in a hidden view, so two saved objects give two rows. A malformed saved value
     * or an entry lacking either key throws JSONException, which is caught; because the adapter is
     * attached only after the loop, no rows are shown at all in that case.
     */
    final void initData() {
        try {
            JSONArray commonArray = new JSONArray(PreferencesUtil.getPrefString(mContext, "common_address_local", "").toString());
            List<Map<String, String>> listItem = new ArrayList <>();
            for (int i = 0; i < commonArray.length(); i++) {
                Map <String, String> map = new HashMap <>();
                map.put("title", commonArray.getJSONObject(i).getString("checkMapAddress"));
                map.put("text", "");
                map.put("check_point", commonArray.getJSONObject(i).getString("checkMapPoint"));
                listItem.add(map);
            }


            listAdapter = new SimpleAdapter(mContext, listItem,//需要绑定的数据
                    R.layout.item_list_map_common_address,//每一个item
                    //动态数组与item对应的子项
                    new String[]{"title", "text", "check_point"},
                    //item xml 文件里面的相关联textview Id
                    new int[]{R.id.item_sec_name, R.id.item_sec_district,R.id.hideCheckPoint});

            listView.setAdapter(listAdapter);
            Utils.setListViewHeightBasedOnChildren(listView);// 重置高度
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView <?> parent, View view, int position, long id) {
                    // The tapped row's own views are read back, so the returned point is the
                    // hidden text bound from check_point.
                    TextView addressTextView = (TextView) view.findViewById(R.id.item_sec_name);
                    TextView checkPointTextView = (TextView) view.findViewById(R.id.hideCheckPoint);
                    Intent intent = new Intent();
                    intent.putExtra("checkMapAddress", addressTextView.getText().toString());
                    intent.putExtra("checkMapPoint", checkPointTextView.getText().toString());
                    setResult(10010, intent);
                    finish();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Configures high accuracy with addresses, repeated rather than single fixes every 2000 ms,
     * active Wi-Fi scanning and mock locations disabled, then starts at once, whether or not the
     * map has activated yet.
     */
    private void initLoc() {
        mLocationClient = new AMapLocationClient(this.getApplicationContext());
        mLocationClient.setLocationListener(this);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        mLocationOption.setOnceLocation(false);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();

    }

    private void initViews() {
        editText = (EditText) findViewById(R.id.editText);
        listView = (ListView) findViewById(R.id.list_search);
        layout_to_map = (LinearLayout) findViewById(R.id.layout_to_map);
        layout_common_address = (LinearLayout) findViewById(R.id.layout_common_address);

        // keyword is updated in onTextChanged, which for any edit runs before every watcher's
        // afterTextChanged, including the one from SearchMapTextWatcher added next.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyword = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.addTextChangedListener(new SearchMapTextWatcher(this));

        // MapActivity is opened with request code 10010; onActivityResult handles its reply by
        // resultCode.
        layout_to_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PopupSearchMapActivity.this, MapActivity.class);
                startActivityForResult(intent, 10010);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }
        });
        // The common-address popup is opened with request code 99 and told that it came from
        // search.
        layout_common_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PopupSearchMapActivity.this, PopupCommonAddressActivity.class);
                intent.putExtra("fromActivity","search");
                startActivityForResult(intent, 99);
                overridePendingTransition(R.anim.push_bottom_in, 0);
            }
        });
    }

    /**
     * Only stores the listener; the client started in initLoc supplies the fixes that are
     * forwarded to it.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;

    }

    /**
     * Stops and destroys the client and drops the reference, which is why onStop and onDestroy
     * check it for null.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode rather than requestCode, so any child that answers 10010 is
        // relayed with its two extras and this popup closes; data must be non-null for that code.
        // Other result codes, including cancel, leave the popup open.
        switch (resultCode) {
            case 10010:
                Intent intent = new Intent();
                intent.putExtra("checkMapPoint", data.getStringExtra("checkMapPoint"));
                intent.putExtra("checkMapAddress", data.getStringExtra("checkMapAddress"));
                setResult(10010, intent);
                finish();
                break;
        }
    }

    @Override
    public void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // Error code 0 is a successful fix; any other code is logged with its info and shown
            // in a toast, and a null location gets a separate toast.
            if (aMapLocation.getErrorCode() == 0) {

                // 可在其中解析aMapLocation获取相应内容。
                int locationType = aMapLocation.getLocationType();//获取当前定位结果来源
                double latitude = aMapLocation.getLatitude();//获取纬度
                double longitude = aMapLocation.getLongitude();//获取经度
                float accuracy = aMapLocation.getAccuracy();//获取精度信息
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);//定位时间
                String address = aMapLocation.getAddress();//地址
                String country = aMapLocation.getCountry();//国家信息
                String province = aMapLocation.getProvince();//省信息
                String city = aMapLocation.getCity();//城市信息
                String district = aMapLocation.getDistrict();//城区信息
                String street = aMapLocation.getStreet();//街道信息
                String streetNum = aMapLocation.getStreetNum();//街道门牌号信息
                String cityCode = aMapLocation.getCityCode();//城市编码
                String adCode = aMapLocation.getAdCode();//地区编码
                // Runs for the first successful fix only; mListener must have been set by activate
                // before then.
                if (isFirstLoc) {
                    mListener.onLocationChanged(aMapLocation);//显示系统小蓝点
                    StringBuffer buffer = new StringBuffer();
                    buffer.append(aMapLocation.getCity() + "" + aMapLocation.getDistrict() + "" + aMapLocation.getStreet() + "" + aMapLocation.getStreetNum());
                    localCity = aMapLocation.getCity();
                    isFirstLoc = false;

                }
            } else {
                //显示错误信息
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
                Toast.makeText(getApplicationContext(), "定位失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "定位失败2", Toast.LENGTH_SHORT).show();
        }
        // Stops once the first fix has been shown; failed callbacks leave the 2-second interval
        // running so a later fix can arrive. mLocationClient may be null after deactivate.
        if (!isFirstLoc) {
            mLocationClient.stopLocation();//停止定位
        }
    }

    /**
     * 方法必须重写 mapView.onDestroy();
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The client is destroyed only if deactivate has not already released it.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 方法必须重写 mapView.onPause();
     */
    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写 mapView.onResume();
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写 mapView.onSaveInstanceState(outState);
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops updates without destroying the client, which onDestroy or deactivate release.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }
}
