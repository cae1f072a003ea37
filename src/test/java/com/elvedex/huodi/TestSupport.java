/*
 * Shared helpers for the Robolectric tests. They provide one stub server for the whole run, a loop
 * that pumps the main looper until a condition holds, and helpers that start activities and press
 * a dialog button. A builder also stores a bidding demand in the server and returns it.
 */
package com.elvedex.huodi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** What the tests share: the stand-in server behind the app's server setting, waiting on replies, screens, a posted demand. */
public final class TestSupport {

    /**
     * Created on the first call and kept for the rest of the run.
     */
    private static StubServer server;

    private TestSupport() {
    }

    /** One stand-in server for the test run, with the app's server setting pointed at it. */
    public static synchronized StubServer server() throws Exception {
        if (server == null) {
            server = StubServer.start(0);
            // Set only once, with the first server, so every later call sees the same address.
            System.setProperty("huodi.server", server.url());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads first). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten-second limit. The looper is idled before each check, so posted callbacks can change
        // the condition.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // Sleeping gives other threads time to deliver replies. The condition is checked once
            // more after the deadline passes, before the error is thrown.
            Thread.sleep(20);
        }
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setClass rewrites the target, so any intent, including one another screen started, can
        // be reused for the given class.
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the screen started next, started here. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // When nothing was started, this fails by comparing the expected class name with null,
        // before any build is tried.
        Assert.assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        // The intent is reused as the screen sent it, so its extras reach the new activity.
        return start(type, intent);
    }

    public static void confirm(SweetAlertDialog dialog) {
        // Clicks the confirm button by the dialog library's own resource id, which runs whatever
        // confirm listener the screen set.
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    /** A posted demand taking bids, as ShipperServices keeps it. */
    public static JSONObject demand(JSONObject shipper, String carTypeId, String price, String distance, long deliverTime) throws Exception {
        // true makes fastjson keep the keys in insertion order.
        JSONObject demand = new JSONObject(true);
        demand.put("user_id", shipper.getString("id"));
        demand.put("city_id", "1");
        demand.put("city_name", "杭州市");
        demand.put("car_type_id", carTypeId);
        demand.put("car_type", "车型" + carTypeId);
        // Fills the start and end address and coordinate fields with the same values, differing
        // only in their prefix.
        for (String end : new String[]{"start", "end"}) {
            demand.put(end + "_map_address", end + "地址");
            demand.put(end + "_address", end + "地址");
            demand.put(end + "_coordinate", "30.2,120.1");
        }
        demand.put("pass_city", new JSONArray());
        demand.put("pass_coordinate", new JSONArray());
        demand.put("pass_count", "0");
        demand.put("other_service", new JSONArray());
        demand.put("deliver_type", "2");
        demand.put("deliver_time", String.valueOf(deliverTime));
        for (String key : new String[]{"remark", "consignee", "consignee_phone", "insurance_id", "source_id", "goods_name",
                "goods_weight", "goods_volume", "audit_remark"}) {
            demand.put(key, "");
        }
        demand.put("consignor", "发货人");
        demand.put("consignor_phone", shipper.getString("user_account"));
        demand.put("distance", distance);
        demand.put("price", price);
        demand.put("insurance_price", "0");
        demand.put("tip", "0");
        // total_amount equals price, since insurance_price and tip are both "0".
        demand.put("total_amount", price);
        demand.put("status", "1");
        demand.put("add_time", "1700000000");
        server().store.insert("demand", demand);
        // demand_sn is built from the id after the insert and is put only on the returned object.
        demand.put("demand_sn", "SD" + demand.getString("id"));
        return demand;
    }
}
