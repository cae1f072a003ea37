/*
 * Runs driving navigation with the AMap navigation SDK between a start and an end point passed as
 * comma-separated intent extras. onCreate sets up the map view, the shared voice controller and
 * the navigation singleton, and registers this activity and the voice controller as listeners. The
 * SDK then calls onInitNaviSuccess, which parses the points and requests a drive route, and
 * onCalculateRouteSuccess starts guidance. Most listener callbacks are left empty. When either
 * extra is missing the activity finishes at once and no navigation object is created.
 */
package com.elvedex.huodi.activity.youka;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.elvedex.huodi.R;
import com.elvedex.huodi.utils.TTSController;

import java.util.ArrayList;
import java.util.List;

/**
 * 加油站 导航功能
 *
 */
public class YoukaStationNaviActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {
    /**
     * Voice controller obtained through TTSController.getInstance; it is also added as a
     * navigation listener, so it gets the same SDK events as this activity.
     */
    protected TTSController ttsController;
    private AMapNavi aMapNavi;
    private String logTag = "SZHD_LOG";
    /**
     * Start point as "latitude,longitude"; the end point below is parsed in the opposite order,
     * see onInitNaviSuccess.
     */
    private String startPoint;
    private String endPoint;
    /**
     * Optional waypoint in latitude,longitude order, used only when non-empty.
     */
    private String midPoint;
    private AMapNaviView naviView;
    private Activity context;

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    @Override
    public void hideCross() {

    }

    @Override
    public void hideLaneInfo() {

    }

    @Override
    public void onArriveDestination() {

    }

    @Override
    public void onArrivedWayPoint(int i) {

    }

    @Override
    public void onCalculateMultipleRoutesSuccess(int[] ints) {

    }

    /**
     * Only the SDK error code is logged; no retry or message to the user follows, so the screen
     * stays without a route.
     */
    @Override
    public void onCalculateRouteFailure(int errInfo) {
        Log.d(logTag, "驾驶路线规划失败:" + errInfo);
    }

    @Override
    public void onCalculateRouteSuccess() {
        // Route calculation is asynchronous, so guidance can only begin here, once the SDK reports
        // the route ready.
        aMapNavi.startNavi(1);
        Log.d(logTag, "startNavi:" + 1);
    }

    @Override
    public void onEndEmulatorNavi() {

    }

    @Override
    public void onGetNavigationText(int i, String s) {

    }

    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    @Override
    public void onInitNaviFailure() {
        Log.d(logTag, "初始化导航失败");
    }

    @Override
    public void onInitNaviSuccess() {
        // Stays 0 if strategyConvert throws, so the route request below still goes out with that
        // value.
        int strategy = 0;
        try {
            //最后一个参数为true时代表多路径，否则代表单路径
            strategy = aMapNavi.strategyConvert(false, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(logTag, e.getMessage());
        }
        List<NaviLatLng> startList = new ArrayList<>();
        List<NaviLatLng> endList = new ArrayList<>();
        List<NaviLatLng> midpointList = new ArrayList<>();

        // Start is split as latitude,longitude: "22.5,113.9" gives NaviLatLng(22.5, 113.9). Input
        // without a comma or with a non-number throws, and nothing here catches it.
        String[] spilit = startPoint.split(",");
        String[] spilit1 = endPoint.split(",");

        Log.d(logTag, "start :" + Double.parseDouble(spilit[0]) + "," + spilit[1]);
        Log.d(logTag, "end :" + spilit1[1] + "," + spilit1[0]);
        startList.add(new NaviLatLng(Double.parseDouble(spilit[0]), Double.parseDouble(spilit[1])));
        // End is read longitude-first: "113.9,22.5" becomes NaviLatLng(22.5, 113.9), the reverse
        // of the start's order, so callers must supply the two extras in different orders.
        endList.add(new NaviLatLng(Double.parseDouble(spilit1[1]), Double.parseDouble(spilit1[0])));

        // With no waypoint, midpointList stays empty and the route goes straight from start to
        // end.
        if (!TextUtils.isEmpty(midPoint)) {
            String[] spilit2 = midPoint.split(",");
            midpointList.add(new NaviLatLng(Double.parseDouble(spilit2[0]), Double.parseDouble(spilit2[1])));
        }
        Log.d(logTag, "InitNaviSuccess :" + startPoint);
        // The outcome arrives later through onCalculateRouteSuccess or onCalculateRouteFailure.
        aMapNavi.calculateDriveRoute(startList, endList, midpointList, strategy);
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public boolean onNaviBackClick() {
        // false is returned, so this activity adds no back-button handling of its own to the
        // navigation view.
        return false;
    }

    @Override
    public void onNaviCancel() {
        // Finishing leads to onDestroy, which stops navigation and releases the SDK and voice
        // engine.
        this.finish();
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {

    }

    @Override
    public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo) {

    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviSetting() {

    }

    @Override
    public void onNaviTurnClick() {

    }

    @Override
    public void onNaviViewLoaded() {
        Log.d(logTag, "导航页面加载成功");
    }

    @Override
    public void onNextRoadClick() {

    }

    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    @Override
    public void onReCalculateRouteForYaw() {

    }

    @Override
    public void onScanViewButtonClick() {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void onStartNavi(int type) {
        Log.d(logTag, "onStartNavi:" + type);

    }

    @Override
    public void onTrafficStatusUpdate() {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos) {

    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youka_station_navi);
        context = this;
        // Both extras are checked before any setup, so neither the navigation view nor the SDK is
        // touched when one is missing.
        if (getIntent().getStringExtra("startPoint") != null && getIntent().getStringExtra("endPoint") != null) {
            startPoint = getIntent().getStringExtra("startPoint");
            endPoint = getIntent().getStringExtra("endPoint");
            naviView = (AMapNaviView) findViewById(R.id.navi_view);
            // The map view has its own lifecycle and must receive onCreate here and the matching
            // pause, resume and destroy calls below.
            naviView.onCreate(savedInstanceState);
            naviView.setAMapNaviViewListener(this);

            // 初始化语音引擎
            ttsController = TTSController.getInstance(this.getApplicationContext());
            ttsController.init();
            // Adding this activity as a listener is what routes onInitNaviSuccess and the route
            // callbacks here; the voice controller is added as a second listener.
            aMapNavi = AMapNavi.getInstance(this.getApplicationContext());
            aMapNavi.addAMapNaviListener(this);
            aMapNavi.addAMapNaviListener(ttsController);
            //设置模拟导航的行车速度
            aMapNavi.setEmulatorNaviSpeed(75);
        } else {
            Toast.makeText(context, "缺少必要的参数！", Toast.LENGTH_SHORT).show();
            // naviView stays null on this path, which onDestroy checks before releasing anything.
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 缺少参数时onCreate中未初始化导航
        if (naviView == null) {
            return;
        }
        naviView.onDestroy();
        /**
         * 导航页面销毁后，不需要使用AMapNavi资源，调用AMapNavi.destroy()释放资源。 最后在 Activity destroy时调用
         */
        aMapNavi.stopNavi();
        aMapNavi.destroy();
        ttsController.destroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

        // The map view is paused with the activity, and speech is cut off so prompts stop while
        // the screen is hidden.
        naviView.onPause();

        ttsController.stopSpeaking();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Mirrors onPause by resuming the map view with the activity.
        naviView.onResume();
    }

}
