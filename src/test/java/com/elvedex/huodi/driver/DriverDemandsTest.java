/*
 * Robolectric tests of open demands as a driver sees them. They grab a demand from the list and
 * check that the bid reaches the shipper, they filter and sort the list, and they offer on a
 * demand from its detail, where an unpriced demand is refused. A last test pulls up the list to
 * load its second page. Users, demands and store access come from the shipper, driver, demand and
 * store helpers. Demand times are seconds since the epoch, and the city_id of each demand matches
 * the city_id preference that selects which list the driver sees.
 */
package com.elvedex.huodi.driver;

import static com.elvedex.huodi.TestSupport.confirm;
import static com.elvedex.huodi.TestSupport.demand;
import static com.elvedex.huodi.TestSupport.next;
import static com.elvedex.huodi.TestSupport.start;
import static com.elvedex.huodi.driver.DriverSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.driver.DemandDetailActivity;
import com.elvedex.huodi.activity.driver.DriverGetDemandDetailActivity;
import com.elvedex.huodi.activity.driver.DriverMainActivity;
import com.elvedex.huodi.db.entity.CarTypeItem;
import com.elvedex.huodi.fragment.NavigationLeftFragment;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Open demands: the list, its filter and sort, a demand's detail, offering and grabbing. */
@RunWith(RobolectricTestRunner.class)
public class DriverDemandsTest {

    /**
     * One day in seconds, 86400, to match the second-based demand times.
     */
    private static final long DAY = 24 * 3600;

    /**
     * Each row object in the list's adapter is a CarTypeItem, and its id is the demand id.
     */
    private static List<String> ids(ListView list) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows(list)) {
            ids.add(((CarTypeItem) row).getId());
        }
        return ids;
    }

    @Test
    public void driverGrabsAnOpenDemandAndTheShipperSeesTheBid() throws Exception {
        JSONObject shipper = shipper();
        JSONObject driver = driver(true);
        JSONObject demand = demand(shipper, "1", "80", "10", System.currentTimeMillis() / 1000 + DAY);
        demand.put("city_id", "21");
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "city_id", "21");

        // A plain FragmentActivity hosts the navigation drawer, and commitNow adds it at once so
        // that getView is ready.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigationLeftFragment drawer = new NavigationLeftFragment();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, drawer).commitNow();
        drawer.getView().findViewById(R.id.nav_driver).performClick();
        DriverMainActivity main = next(home, DriverMainActivity.class);
        ListView list = listIn(main.findViewById(R.id.list_view_demand_order));
        // Only the demand in city "21" is listed.
        TestSupport.waitFor(() -> rows(list).size() == 1);
        row(list, 0).findViewById(R.id.btn_action_order).performClick();

        DriverGetDemandDetailActivity detail = next(main, DriverGetDemandDetailActivity.class);
        Button grab = (Button) detail.findViewById(R.id.btn_bottom_common);
        // The button text changes once the detail has loaded, so the grab waits for it.
        TestSupport.waitFor(() -> "立即抢单".contentEquals(grab.getText()));
        // The price "80" is shown as "¥80.0".
        assertEquals("¥80.0", ((TextView) detail.findViewById(R.id.tv_order_price)).getText().toString());
        grab.performClick();
        // Grabbing asks for confirmation and then reports success, and the button is left
        // disabled.
        confirm(dialog("确定要抢此货源订单吗？"));
        confirm(dialog("抢单成功，等待货主支付中"));
        assertEquals("等待中", grab.getText().toString());
        assertFalse(grab.isEnabled());
        // After the grab the detail starts a dial intent for the shipper's account number.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + shipper.getString("user_account"), dial.getDataString());

        // The shipper's side is checked through the server call SupplyGoods.GetBiddingRecord,
        // which gives the amount with two decimals.
        JSONArray records = post("SupplyGoods.GetBiddingRecord", "user_id", shipper.getString("id"),
                "demand_id", demand.getString("id"), "pages", "1", "maxperpage", "10").getJSONArray("info");
        assertEquals(1, records.size());
        assertEquals(driver.getString("id"), records.getJSONObject(0).getString("car_owner_user_id"));
        assertEquals("80.00", records.getJSONObject(0).getString("amount"));
    }

    @Test
    public void filterAndSortAreSentAndNarrowOrOrderTheList() throws Exception {
        JSONObject shipper = shipper();
        driver(true);
        long now = System.currentTimeMillis() / 1000;
        // fluentPut returns the same object, so the city can be set and the id read in one chain.
        String today = demand(shipper, "1", "80", "10", now).fluentPut("city_id", "22").getString("id");
        String tomorrow = demand(shipper, "2", "150", "30", now + DAY).fluentPut("city_id", "22").getString("id");
        String later = demand(shipper, "1", "120", "5", now + 3 * DAY).fluentPut("city_id", "22").getString("id");
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "city_id", "22");

        DriverMainActivity main = start(DriverMainActivity.class, new Intent());
        ListView list = listIn(main.findViewById(R.id.list_view_demand_order));
        TestSupport.waitFor(() -> rows(list).size() == 3);
        // Unsorted, the list is newest deliver time first: now + 3 days, now + 1 day, now.
        assertEquals(List.of(later, tomorrow, today), ids(list));

        main.findViewById(R.id.tab_filter_item1).performClick();
        // The price order expected matches the third demand() arguments in descending order: 150,
        // 120, 80.
        main.findViewById(R.id.rb_sort_price).performClick();
        TestSupport.waitFor(() -> ids(list).equals(List.of(tomorrow, later, today)));
        main.findViewById(R.id.rb_sort_distance).performClick();
        // The distance order expected matches the fourth arguments in ascending order: 5, 10, 30.
        TestSupport.waitFor(() -> ids(list).equals(List.of(later, today, tomorrow)));

        main.findViewById(R.id.tab_filter_item3).performClick();
        main.findViewById(R.id.rb_time_tomorrow).performClick();
        // Only the demand dated now + 1 day falls on tomorrow.
        TestSupport.waitFor(() -> ids(list).equals(List.of(tomorrow)));
        main.findViewById(R.id.rb_time_all).performClick();
        TestSupport.waitFor(() -> rows(list).size() == 3);

        ListView carTypes = (ListView) main.findViewById(R.id.list_view_car_type);
        main.findViewById(R.id.tab_filter_item2).performClick();
        // The car types list is populated without layout so that its first item can be clicked.
        shadowOf(carTypes).populateItems();
        shadowOf(carTypes).performItemClick(0);
        // The first car type keeps the two demands created with "1" as their second argument and
        // drops the "2" demand.
        TestSupport.waitFor(() -> ids(list).equals(List.of(later, today)));
        main.findViewById(R.id.rbt_all_car_type).performClick();
        TestSupport.waitFor(() -> rows(list).size() == 3);
    }

    @Test
    public void detailOffersTheDemandPriceAndAnOfferWithoutPriceIsRefused() throws Exception {
        JSONObject shipper = shipper();
        JSONObject driver = driver(true);
        JSONObject demand = demand(shipper, "1", "95", "12", System.currentTimeMillis() / 1000);

        // An empty price stands for an offer with no amount.
        JSONObject unpriced = demand(shipper, "1", "", "12", System.currentTimeMillis() / 1000);
        DemandDetailActivity refused = start(DemandDetailActivity.class, new Intent().putExtra("demand_id", unpriced.getString("id")));
        // A filled order number shows the detail has loaded before the button is clicked.
        TestSupport.waitFor(() -> ((TextView) refused.findViewById(R.id.tv_order_sn)).getText().length() > 0);
        refused.findViewById(R.id.btn_race_price).performClick();
        confirm(dialog("确定要抢此货源单？"));
        dialog("请填写报价金额");
        // The refused offer left no bid row for that demand.
        assertNull(store().find("bid", "demand_id", unpriced.getString("id")));

        DemandDetailActivity detail = start(DemandDetailActivity.class, new Intent().putExtra("demand_id", demand.getString("id")));
        TestSupport.waitFor(() -> "95".contentEquals(((TextView) detail.findViewById(R.id.tv_price)).getText()));
        detail.findViewById(R.id.btn_race_price).performClick();
        confirm(dialog("确定要抢此货源单？"));
        confirm(dialog("抢单信息提交成功！"));
        JSONObject bid = store().find("bid", "demand_id", demand.getString("id"));
        assertEquals(driver.getString("id"), bid.getString("car_owner_user_id"));
        // The bid takes the demand's own price, stored as "95" with no decimals.
        assertEquals("95", bid.getString("amount"));
        // The bid's vehicle_id is the id of the driver's cert_car_owner row.
        assertEquals(store().find("cert_car_owner", "user_id", driver.getString("id")).getString("id"), bid.getString("vehicle_id"));
    }

    @Test
    public void pullingUpShowsTheNextPageInTheList() throws Exception {
        JSONObject shipper = shipper();
        driver(true);
        // Eleven demands in city "23" make one full first page of ten and a second page of one.
        for (int i = 0; i < 11; i++) {
            demand(shipper, "1", "80", "10", System.currentTimeMillis() / 1000 + DAY).put("city_id", "23");
        }
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "city_id", "23");

        DriverMainActivity main = start(DriverMainActivity.class, new Intent());
        View pull = main.findViewById(R.id.list_view_demand_order);
        ListView list = listIn(pull);
        TestSupport.waitFor(() -> rows(list).size() == 10);
        // a tall screen shows the whole first page, so the list is at its end
        pull.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        pull.layout(0, 0, 480, 4000);
        long t = SystemClock.uptimeMillis();
        // Press at y 600, move 30 pixels up and then on to y 100, and release: an upward drag of
        // 500 pixels at the list's end asks for the next page.
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 570, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        // the list is told with the reply itself, not only at some later layout pass
        for (int i = 0; i < 500 && rows(list).size() < 11; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Header and footer views are subtracted from getCount, so only the eleven demand rows are
        // counted.
        assertEquals(11, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
    }
}
