/*
 * Robolectric tests of the shipper's home screen, MainActivity, and the popups it opens for
 * addresses, contacts, extras, insurance, remarks, prices, notices and the drawer. Each test signs
 * in a fresh user id through preferences, builds the screen and clicks through it. Robolectric
 * only records the activities a screen starts, so the helpers build each requested screen from its
 * recorded intent and hand its result back with receiveResult. Expected distances are recomputed
 * from the same coordinate strings with AMapUtils, and expected fares from the pricing rules given
 * in the comments. Posted demands are read back from the test server's store by that user id.
 */
package com.elvedex.huodi.shipperhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.FindDriverActivity;
import com.elvedex.huodi.activity.HelpActivity;
import com.elvedex.huodi.activity.MessageTypeActivity;
import com.elvedex.huodi.activity.MyFrequentContactActivity;
import com.elvedex.huodi.activity.NoticeActivity;
import com.elvedex.huodi.activity.MyDemandActivity;
import com.elvedex.huodi.activity.MyDriverActivity;
import com.elvedex.huodi.activity.MyOrderActivity;
import com.elvedex.huodi.activity.SettingActivity;
import com.elvedex.huodi.activity.MyAlbumActivity;
import com.elvedex.huodi.activity.SetMyIntroActivity;
import com.elvedex.huodi.activity.SetMyAreaActivity;
import com.elvedex.huodi.activity.youka.YoukaMainActivity;
import com.elvedex.huodi.activity.MyWalletActivity;
import com.elvedex.huodi.activity.ProfileActivity;
import com.elvedex.huodi.activity.SelectContactActivity;
import com.elvedex.huodi.activity.ShipperCouponActivity;
import com.elvedex.huodi.activity.driver.DriverMainActivity;
import com.elvedex.huodi.activity.wuliu.FaHuoActivity;
import com.elvedex.huodi.activity.DemandRemarkActivity;
import com.elvedex.huodi.activity.DemandSystemPriceDetailActivity;
import com.elvedex.huodi.activity.DemandWaitActivity;
import com.elvedex.huodi.activity.MainActivity;
import com.elvedex.huodi.activity.MapActivity;
import com.elvedex.huodi.activity.PriceTableActivity;
import com.elvedex.huodi.activity.SelectCityActivity;
import com.elvedex.huodi.activity.popup.PopupAddDemandContactActivity;
import com.elvedex.huodi.activity.popup.PopupCarTypeActivity;
import com.elvedex.huodi.activity.popup.PopupCommonAddressActivity;
import com.elvedex.huodi.activity.popup.PopupDemandOtherNeedActivity;
import com.elvedex.huodi.activity.popup.PopupInsuranceActivity;
import com.elvedex.huodi.activity.popup.PopupSearchMapActivity;
import com.elvedex.huodi.service.LocationService;
import com.elvedex.huodi.utils.PreferencesUtil;

import androidx.test.platform.app.InstrumentationRegistry;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.text.DecimalFormat;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ShipperHomeTest {
    /**
     * Points are "latitude,longitude" strings, the form the address popups return as checkMapPoint
     * and the demand stores as its coordinates; routes use them in the order START, PASS, END.
     */
    private static final String START = "30.27,120.15", PASS = "30.29,120.18", END = "30.31,120.21";
    /**
     * Counts the tests run in this class so each gets its own user id, and store lookups by
     * user_id see only that test's demands.
     */
    private static int users;
    /**
     * Test server whose store the tests seed and read; it is fetched again in every setUp.
     */
    private StubServer server;
    private String userId;
    /**
     * Home screen under test; startMain or the test itself builds it, and both choose helpers act
     * on it, so they must not run before it is set.
     */
    private MainActivity main;

    /**
     * Runs before each test: the preferences make the screens see a signed-in shipper named 王发货 in
     * city 1, 杭州市; the first test clears city_id to take the no-city path.
     */
    @Before
    public void setUp() throws Exception {
        server = TestSupport.server();
        userId = "shipperhome-" + (++users);
        Application app = RuntimeEnvironment.getApplication();
        PreferencesUtil.setPrefString(app, "user_id", userId);
        PreferencesUtil.setPrefString(app, "user_name", "13800000001");
        PreferencesUtil.setPrefString(app, "user_real_name", "王发货");
        PreferencesUtil.setPrefString(app, "city_id", "1");
        PreferencesUtil.setPrefString(app, "city_name", "杭州市");
    }

    /**
     * Builds the home and waits for four car-type tabs, which fill in only once the city's car
     * types load; tests that select a tab or read a fare rely on this wait.
     */
    private void startMain() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_car_type);
        TestSupport.waitFor(() -> tabs.getTabCount() == 4);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Starts the screen that the last click asked for, as the platform would. */
    private static <T extends Activity> T open(Activity from, Class<T> type, Intent[] request) {
        // Takes the next recorded started activity, failing with a NullPointerException if the
        // click started none; request is an out-parameter so the caller can pass the same intent
        // to answer later.
        request[0] = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), request[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, request[0]).setup().get();
    }

    /** Hands the finished screen's result back to the screen that started it. */
    private static void answer(Activity to, Intent request, Activity from) {
        // A screen that stayed open, for example after a validation message, fails here instead of
        // sending an empty result back.
        assertTrue(from.isFinishing());
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /**
     * The count wait covers lists filled by a server reply; populateItems then lays out the rows
     * so performItemClick has a child view at that position.
     */
    private static void pickItem(Activity activity, int listId, int count, int position) throws Exception {
        ListView list = activity.findViewById(listId);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(position);
    }

    /** A map point chosen in the address popup, as the popup answers it. */
    private void choose(int addressView, String point) {
        // Skips the search popup: the recorded request is answered directly with result code
        // 10010, the point, and the label 地点 followed by the point.
        click(main, addressView);
        Intent request = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(request, 10010,
                new Intent().putExtra("checkMapPoint", point).putExtra("checkMapAddress", "地点" + point));
    }

    private static String km(String... points) {
        // Sums the straight-line length of each leg between consecutive points in metres, then
        // formats kilometres with one decimal; two points make one leg, START, PASS, END make two,
        // and 4321.6 metres would give "4.3". Tests compare this text exactly with the screen's
        // distance label.
        float metres = 0;
        for (int i = 1; i < points.length; i++) {
            String[] a = points[i - 1].split(","), b = points[i].split(",");
            metres += AMapUtils.calculateLineDistance(new LatLng(Double.valueOf(a[0]), Double.valueOf(a[1])),
                    new LatLng(Double.valueOf(b[0]), Double.valueOf(b[1])));
        }
        return new DecimalFormat("#0.0").format(metres / 1000);
    }

    /**
     * Formats an expected fare with the pattern the label uses in that state: "#0.00" turns 65
     * into "65.00", "#0.0" turns 90.4 into "90.4".
     */
    private static String money(String pattern, double value) {
        return new DecimalFormat(pattern).format(value);
    }

    /**
     * Demand rows whose user_id is this test's shipper; posting tests read the first.
     */
    private List<JSONObject> demands() {
        return server.store.findAll("demand", "user_id", userId);
    }

    @Test
    public void withoutACityTheLocatedCityIsAskedForAndItsCarTypesLoad() throws Exception {
        // An empty city id makes the home ask for a city; the location property is set only for
        // this block and cleared in finally so later tests do not inherit it.
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "city_id", "");
        System.setProperty("huodi.location", "31.23,121.47,上海市,上海市,黄浦区");
        try {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The home started LocationService; since Robolectric only records it, the test builds
            // the service from that intent and runs one start command itself.
            Intent gps = shadowOf(main).getNextStartedService();
            Robolectric.buildService(LocationService.class, gps).create().startCommand(0, 1);
            Intent[] request = new Intent[1];
            // The city picker request is recorded some time after the build, so the test waits for
            // it before open takes it.
            TestSupport.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            SelectCityActivity cities = open(main, SelectCityActivity.class, request);
            // Two cities are listed; position 1 is picked, and the fare checked below comes from
            // that city's car types.
            pickItem(cities, R.id.city_list_view, 2, 1);
            answer(main, request[0], cities);
        } finally {
            System.clearProperty("huodi.location");
        }
        // The tabs reload for the picked city, so the wait is repeated here.
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tab_car_type);
        TestSupport.waitFor(() -> tabs.getTabCount() == 4);
        // 小面包车 in 上海 starts at 35; the default insurance adds 5
        assertEquals("40.00", text(main, R.id.tv_total_price));
    }

    @Test
    public void addressesFromTipsMapAndCommonAddressesWithContactsPlanTheRoute() throws Exception {
        startMain();
        // A frequent contact for this user, so the common-address popup lists exactly one entry,
        // with PASS as its point.
        JSONObject common = new JSONObject();
        common.put("user_id", userId);
        common.put("contact_name", "李途经");
        common.put("contact_phone", "13900000002");
        common.put("map_address", "途经仓库");
        common.put("map_coordinate", PASS);
        server.store.insert("frequent_contact", common);
        // request holds the intent main sent, inner the one the search popup sent, so each nested
        // answer goes to the screen that asked.
        Intent[] request = new Intent[1], inner = new Intent[1];

        // start: a search tip
        click(main, R.id.btnSelectMapStart);
        PopupSearchMapActivity search = open(main, PopupSearchMapActivity.class, request);
        ((EditText) search.findViewById(R.id.editText)).setText(START);
        // Typing a coordinate string gives a single search tip whose point is that string, as the
        // assert after answer shows.
        pickItem(search, R.id.list_search, 1, 0);
        answer(main, request[0], search);
        assertEquals(START, text(main, R.id.btnSelectMapStart));

        // end: a point on the map
        click(main, R.id.btnSelectMapEnd);
        search = open(main, PopupSearchMapActivity.class, request);
        click(search, R.id.layout_to_map);
        // The map screen is opened from the search popup, not from main, so its result goes to
        // search first and search then answers main.
        MapActivity map = open(search, MapActivity.class, inner);
        String[] end = END.split(",");
        ((MapView) map.findViewById(R.id.map)).getMap().moveCamera(
                CameraUpdateFactory.changeLatLng(new LatLng(Double.valueOf(end[0]), Double.valueOf(end[1]))));
        // Moving the camera to END makes the map fill in an address for its centre; confirming
        // waits until that text is there.
        TestSupport.waitFor(() -> !text(map, R.id.txt_check_map_address).isEmpty());
        click(map, R.id.btnCheckOk);
        answer(search, inner[0], map);
        answer(main, request[0], search);
        assertEquals(END, text(main, R.id.btnSelectMapEnd));

        // pass-by: a common address, with its contact
        click(main, R.id.img_btn_add_pass);
        // The add button put one pass row in this box; its map button opens the same search popup
        // as the start and end buttons.
        ViewGroup row = (ViewGroup) main.findViewById(R.id.clonePassAddrBox);
        row.getChildAt(0).findViewById(R.id.btnStartToMap2).performClick();
        search = open(main, PopupSearchMapActivity.class, request);
        click(search, R.id.layout_common_address);
        PopupCommonAddressActivity commonAddress = open(search, PopupCommonAddressActivity.class, inner);
        pickItem(commonAddress, R.id.list_common_address, 1, 0);
        answer(search, inner[0], commonAddress);
        answer(main, request[0], search);
        assertEquals("途经仓库", ((TextView) row.getChildAt(0).findViewById(R.id.btnStartToMap2)).getText().toString());

        click(main, R.id.btn_select_consignee);
        PopupAddDemandContactActivity contact = open(main, PopupAddDemandContactActivity.class, request);
        ((EditText) contact.findViewById(R.id.editText1)).setText("赵收货");
        ((EditText) contact.findViewById(R.id.editText2)).setText("13700000003");
        // Name and phone are filled before confirming; the name then comes back into
        // hideConsignee.
        click(contact, R.id.btnCheckOk);
        answer(main, request[0], contact);
        assertEquals("赵收货", text(main, R.id.hideConsignee));

        // The total covers both legs through the pass point, so the label only matches once all
        // three points are in place.
        String distance = km(START, PASS, END);
        TestSupport.waitFor(() -> text(main, R.id.tv_total_km).equals("(" + distance + "公里)"));
    }

    @Test
    public void extrasChangeTheFareAndThePriceDetailAndTableShow() throws Exception {
        startMain();
        choose(R.id.btnSelectMapStart, START);
        choose(R.id.btnSelectMapEnd, END);
        // The distance is parsed back from its formatted text, so the fare uses kilometres rounded
        // to one decimal, as shown; for 5.2 km the 小货车 fare is 60 + 0.2 × 5 = 61.
        double km = Double.valueOf(km(START, END));
        // 小货车 in 杭州: 60 for the first 5 km, 5 a km beyond; the default insurance adds 5
        ((TabLayout) main.findViewById(R.id.tab_car_type)).getTabAt(2).select();
        double fare = 60 + (km - 5) * 5;
        TestSupport.waitFor(() -> text(main, R.id.tv_total_price).equals(money("#0.00", fare + 5)));
        Intent[] request = new Intent[1];

        click(main, R.id.btnOtherDemand);
        PopupDemandOtherNeedActivity needs = open(main, PopupDemandOtherNeedActivity.class, request);
        // Three other services are listed; picking position 1 raises the fare, as traced below.
        pickItem(needs, R.id.listview_other_service, 3, 1);
        click(needs, R.id.btnCheckOk);
        answer(main, request[0], needs);
        // The return trip costs 1.4 times the fare, rounded up to one decimal: a fare of 61 gives
        // ceil(854) / 10 = 85.4, and with the 5 of insurance the label reads "90.4", now with one
        // decimal instead of two.
        double returnTrip = Math.ceil(fare * 14) / 10.0;
        assertEquals(money("#0.0", returnTrip + 5), text(main, R.id.tv_total_price));

        click(main, R.id.btnCheckInsurance);
        PopupInsuranceActivity insurance = open(main, PopupInsuranceActivity.class, request);
        // Position 1 of the two insurances is the 15 综合险, which replaces the default 5 in the
        // total rather than adding to it.
        pickItem(insurance, R.id.insurance_list_view, 2, 1);
        click(insurance, R.id.btnCheckOk);
        answer(main, request[0], insurance);
        assertEquals("15元 综合险", text(main, R.id.btnCheckInsurance));
        assertEquals(money("#0.0", returnTrip + 15), text(main, R.id.tv_total_price));

        click(main, R.id.btnInputRemark);
        DemandRemarkActivity remark = open(main, DemandRemarkActivity.class, request);
        ((EditText) remark.findViewById(R.id.et_remark)).setText("轻拿轻放");
        click(remark, R.id.btnCheckOk);
        answer(main, request[0], remark);
        assertEquals("轻拿轻放", text(main, R.id.btnInputRemark));

        ((View) main.findViewById(R.id.tv_view_price_detail).getParent()).performClick();
        DemandSystemPriceDetailActivity detail = open(main, DemandSystemPriceDetailActivity.class, request);
        // The detail repeats the total with two decimals and names the base fare with the chosen
        // car type.
        assertEquals(money("#0.00", returnTrip + 15), text(detail, R.id.tv_total_price));
        assertEquals("起步价(小货车)", text(detail, R.id.tv_car_type));

        click(main, R.id.tv_view_price_table);
        PriceTableActivity table = open(main, PriceTableActivity.class, request);
        ViewGroup rows = (ViewGroup) table.findViewById(R.id.price_table1);
        // The table fills from the server, so the test waits for its five rows; row 3 holds the
        // 小货车 start price, 60 for the first 5 km.
        TestSupport.waitFor(() -> rows.getChildCount() == 5);
        assertEquals("60/5公里", ((TextView) rows.getChildAt(3).findViewById(R.id.item_tv_first_price)).getText().toString());
    }

    @Test
    public void postingStoresTheDemandAndGoesOnToTheWaitingScreen() throws Exception {
        startMain();
        choose(R.id.btnSelectMapStart, START);
        choose(R.id.btnSelectMapEnd, END);
        // Waiting for the distance label makes sure the route is computed before posting, since
        // the stored demand carries that distance.
        TestSupport.waitFor(() -> text(main, R.id.tv_total_km).equals("(" + km(START, END) + "公里)"));
        click(main, R.id.layout_now_post);
        // Posting is confirmed by its success dialog; the store is read only after it shows.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog
                && "货源发布成功！".equals(((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText()));

        JSONObject demand = demands().get(0);
        assertEquals("1", demand.getString("car_type_id"));
        assertEquals(END, demand.getString("end_coordinate"));
        assertEquals("王发货", demand.getString("consignor"));
        assertEquals(km(START, END), demand.getString("distance"));
        // Confirming the success dialog starts the waiting screen with the new demand's id.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DemandWaitActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(demand.getString("id"), next.getStringExtra("demand_id"));

        // 修改需求 on the waiting screen brings the demand, as the server has it, back into this home
        demand.put("remark", "轻拿轻放");
        DemandWaitActivity wait = Robolectric.buildActivity(DemandWaitActivity.class, next).setup().get();
        click(wait, R.id.btn_edit_demand);
        Intent edit = shadowOf(wait).getNextStartedActivity();
        // MainActivity is singleTask, so the platform would hand this intent to the running home
        // through onNewIntent; the test makes that call itself.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(edit.getComponent(), 0).launchMode);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, edit);
        TestSupport.waitFor(() -> text(main, R.id.btnInputRemark).equals("轻拿轻放"));
    }

    @Test
    public void aMissingAddressOrCarTypeShowsTheMessageAndPostsNothing() throws Exception {
        startMain();
        // Each post attempt with a missing field shows one message; the start address is checked
        // before the destination.
        click(main, R.id.layout_now_post);
        assertEquals("请选择发货地址！", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        choose(R.id.btnSelectMapStart, START);
        click(main, R.id.layout_now_post);
        assertEquals("请选择目的地！", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // Neither failed attempt stored a demand.
        assertTrue(demands().isEmpty());

        // Built with no selection, the car type popup refuses to confirm: it shows a toast and
        // sets no result.
        PopupCarTypeActivity carType = Robolectric.buildActivity(PopupCarTypeActivity.class).setup().get();
        click(carType, R.id.btnCheckOk);
        assertEquals("请选择车型！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(carType).getResultIntent());
    }

    @Test
    public void passByRowsAddedAndRemovedKeepTheirCoordinatesInOrder() throws Exception {
        startMain();
        choose(R.id.btnSelectMapStart, START);
        choose(R.id.btnSelectMapEnd, END);
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.clonePassAddrBox);
        String[] points = {"30.28,120.16", "30.29,120.17", "30.30,120.18"};
        // Three pass points are added in order, each chosen through its own row.
        for (int i = 0; i < 3; i++) {
            click(main, R.id.img_btn_add_pass);
            choose(rows.getChildAt(i), points[i]);
        }
        // Deleting row 1 drops 30.29,120.17; the last row moves up to index 1, and choosing on it
        // replaces 30.30,120.18, so the route runs START, 30.28,120.16, 30.33,120.19, END.
        rows.getChildAt(1).findViewById(R.id.btnDelPassAddr).performClick();
        choose(rows.getChildAt(1), "30.33,120.19");
        TestSupport.waitFor(() -> text(main, R.id.tv_total_km).equals("(" + km(START, points[0], "30.33,120.19", END) + "公里)"));

        click(main, R.id.layout_now_post);
        TestSupport.waitFor(() -> !demands().isEmpty());
        // The stored pass coordinates follow the rows' order on screen, as a JSON array of the two
        // points left.
        assertEquals("[\"30.28,120.16\",\"30.33,120.19\"]", demands().get(0).getString("pass_coordinate"));
    }

    @Test
    public void aLoadedDemandsPassRowsCanBeEditedAfterOneIsDeleted() throws Exception {
        startMain();
        // The shipper carries this test's user id, so the demand belongs to the signed-in user.
        JSONObject shipper = new JSONObject();
        shipper.put("id", userId);
        shipper.put("user_account", "13800000001");
        JSONObject demand = TestSupport.demand(shipper, "1", "60", "9.9", 1700000000);
        demand.put("start_coordinate", START);
        demand.put("end_coordinate", END);
        String[] points = {"30.28,120.16", "30.29,120.17", "30.30,120.18"};
        JSONArray passCity = new JSONArray(), passCoordinate = new JSONArray();
        for (String point : points) {
            // Each pass_city entry pairs with the coordinate at the same index; the consignee
            // fields stay empty.
            passCity.add(new JSONObject().fluentPut("pass_map_address", "途经" + point)
                    .fluentPut("pass_consignee", "").fluentPut("pass_consignee_phone", ""));
            passCoordinate.add(point);
        }
        demand.put("pass_city", passCity);
        demand.put("pass_coordinate", passCoordinate);
        // A new intent carrying demand_id makes the running home load that demand into its form,
        // three pass rows included.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main,
                new Intent(main, MainActivity.class).putExtra("demand_id", demand.getString("id")));
        ViewGroup rows = (ViewGroup) main.findViewById(R.id.clonePassAddrBox);
        TestSupport.waitFor(() -> rows.getChildCount() == 3);

        // The same delete and edit as the earlier test, but on rows the home built from the loaded
        // demand rather than from clicks.
        rows.getChildAt(1).findViewById(R.id.btnDelPassAddr).performClick();
        choose(rows.getChildAt(1), "30.33,120.19");
        // The row shows the label choose sent, so the answer reached the remaining row and not the
        // deleted one.
        assertEquals("途经30.33,120.19", ((TextView) rows.getChildAt(1).findViewById(R.id.btnStartToMap2)).getText().toString());
        TestSupport.waitFor(() -> text(main, R.id.tv_total_km).equals("(" + km(START, points[0], "30.33,120.19", END) + "公里)"));
    }

    @Test
    public void aNewVisitToTheHomeForgetsTheEarlierPassPoint() throws Exception {
        startMain();
        click(main, R.id.img_btn_add_pass);
        choose(((ViewGroup) main.findViewById(R.id.clonePassAddrBox)).getChildAt(0), "30.33,120.19");
        // A new intent without demand_id resets the form; the earlier pass point must be gone, so
        // the distance covers START to END only.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, new Intent(main, MainActivity.class));
        choose(R.id.btnSelectMapStart, START);
        choose(R.id.btnSelectMapEnd, END);
        TestSupport.waitFor(() -> text(main, R.id.tv_total_km).equals("(" + km(START, END) + "公里)"));
    }

    @Test
    public void aRemarkPastedOverTwoHundredCharactersIsCutToTwoHundred() throws Exception {
        DemandRemarkActivity remark = Robolectric.buildActivity(DemandRemarkActivity.class).setup().get();
        ((EditText) remark.findViewById(R.id.et_remark)).setText(new String(new char[250]).replace('\0', '货'));
        // The field keeps 200 characters and the counter shows none left.
        assertEquals(200, text(remark, R.id.et_remark).length());
        assertEquals("余0字", text(remark, R.id.tv_remark_count));
    }

    @Test
    public void theDrawerShowsTheUserAndOpensTheTopLevelScreens() throws Exception {
        startMain();
        assertEquals("王发货", text(main, R.id.tv_nav_user_name));
        // The two arrays are parallel, 17 items each: entry i must start screens[i].
        int[] entries = {R.id.nav_profile, R.id.nav_wallet, R.id.nav_orders, R.id.nav_find_driver, R.id.nav_logistics, R.id.nav_coupons,
                R.id.nav_messages, R.id.nav_frequent_address, R.id.nav_contacts, R.id.nav_driver, R.id.nav_my_demand, R.id.nav_my_driver, R.id.nav_youka, R.id.nav_setting,
                R.id.nav_album, R.id.nav_intro, R.id.nav_area};
        Class<?>[] screens = {ProfileActivity.class, MyWalletActivity.class, MyOrderActivity.class, FindDriverActivity.class, FaHuoActivity.class,
                ShipperCouponActivity.class, MessageTypeActivity.class, MyFrequentContactActivity.class,
                SelectContactActivity.class, DriverMainActivity.class, MyDemandActivity.class, MyDriverActivity.class,
                YoukaMainActivity.class, SettingActivity.class, MyAlbumActivity.class, SetMyIntroActivity.class, SetMyAreaActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each click is checked only by the activity it asks for; none of these screens is
            // built.
            click(main, entries[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theMessageButtonListsTheNoticesAndOneOpensItsPage() throws Exception {
        startMain();
        // The message button is a menu action, so the test calls onOptionsItemSelected with a fake
        // menu item.
        main.onOptionsItemSelected(new RoboMenuItem(R.id.action_msg));
        NoticeActivity notices = open(main, NoticeActivity.class, new Intent[1]);
        // The notice view wraps the real list as its first child.
        ListView list = (ListView) ((ViewGroup) notices.findViewById(R.id.list_view_notice)).getChildAt(0);
        // the two notices between the list's pull header and footer
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        shadowOf(list).populateItems();
        assertEquals("春节服务安排", ((TextView) list.getChildAt(1).findViewById(R.id.item_tv_title)).getText().toString());
        assertEquals("上海市已开通同城货运，欢迎下单", ((TextView) list.getChildAt(2).findViewById(R.id.item_tv_intro)).getText().toString());
        // Position 2 is the second notice; its page opens in HelpActivity with the notice's id and
        // a url on the test server.
        shadowOf(list).performItemClick(2);
        Intent page = shadowOf(notices).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("3", page.getStringExtra("id"));
        assertTrue(page.getStringExtra("url").startsWith(server.url()));
    }

    private void choose(View row, String point) {
        // Pass rows have their own map button; this overload answers like the other choose but
        // labels the point 途经 followed by the point, which the loaded-demand test checks.
        row.findViewById(R.id.btnStartToMap2).performClick();
        Intent request = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(request, 10010,
                new Intent().putExtra("checkMapPoint", point).putExtra("checkMapAddress", "途经" + point));
    }
}
