package com.elvedex.huodi.wuliu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.http.HttpClient;
import com.elvedex.huodi.http.ResponseHandler;
import com.elvedex.huodi.utils.PreferencesUtil;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** What the logistics tests share: a logged-in user, a booked delivery, moving between screens. */
final class Wuliu {

    private Wuliu() {
    }

    /** A user of the stand-in server with a wallet and a pay password, logged in on this device. */
    static JSONObject login(String money, String payPasswordMd5) throws Exception {
        // The store fills in the new row's id, which is what the login below stores as user_id.
        JSONObject user = TestSupport.server().store.insert("user", new JSONObject()
                .fluentPut("wallet_amount", money).fluentPut("pay_password", payPasswordMd5));
        Context context = RuntimeEnvironment.getApplication();
        PreferencesUtil.setPrefString(context, "user_id", user.getString("id"));
        PreferencesUtil.setPrefString(context, "isToDemandWait", "1");
        return user;
    }

    /** Books a delivery for the user as the booking screen posts it; returns the stored order. */
    static JSONObject book(String userId, String csige) throws Exception {
        StubServer server = TestSupport.server();
        // The new order is found by position: the rows counted before the post plus one. This
        // holds only if the table appends and nothing else adds an order meanwhile.
        int before = server.store.table("wuliu_order").size();
        Map<String, String> params = new HashMap<>();
        params.put("service", "HuoDiOrder.BookingDelivery");
        params.put("UserId", userId);
        params.put("Shipper", "张三");
        params.put("ShipPhone", "13800000001");
        params.put("ShipCity", "深圳市");
        params.put("ShipAddress", "科技园路1号");
        params.put("Csige", csige);
        params.put("CsigPhone", "13900000002");
        params.put("CsigCity", "广州市");
        params.put("CsigAddress", "天河路2号");
        params.put("GoodsType", "日用品");
        params.put("Qty", "1");
        params.put("Weight", "5");
        params.put("Volume", "0.1");
        // An instance is built with the application before the static post is used.
        new HttpClient(RuntimeEnvironment.getApplication());
        HttpClient.post("http://203.0.113.10:8555/Public/", params, new ResponseHandler());
        // The post answers asynchronously, so wait until the order table grows before reading it.
        TestSupport.waitFor(() -> server.store.table("wuliu_order").size() > before);
        return server.store.table("wuliu_order").get(before);
    }

    /** Starts the screen that the activity started last for a result, checking its class. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // Peeking leaves the intent queued, so back() can still take it with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife's debounce lets the next tap through only then). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list inside a screen's pull-to-refresh list. */
    static ListView rows(Activity screen) {
        ViewGroup list = screen.findViewById(R.id.pullToRefreshListView);
        // The layout must hold a ListView child, because the loop has no upper bound and ends only
        // when it finds one.
        for (int i = 0; ; i++) {
            if (list.getChildAt(i) instanceof ListView) {
                return (ListView) list.getChildAt(i);
            }
        }
    }

    /** The number of rows of the list's adapter (without the pull-to-refresh header and footer). */
    static int count(ListView rows) {
        // The adapter also counts the header and footer. For example, a count of 3 means one row.
        // Before the first load there is no adapter, which gives 0.
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getCount() - 2;
    }

    /** The view of the list's first row, as its adapter makes it. */
    static View firstRow(ListView rows) {
        // Position 0 is the header, so the first data row is at position 1.
        return rows.getAdapter().getView(1, null, rows);
    }

    /** A long pull down on a pull-to-refresh view. */
    static void pullDown(View view) {
        // All four events share the down time t. The y coordinate goes 100 → 130 → 500, a 400 px
        // pull in two moves before the release.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 130, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 500, 0));
    }

    /** Hands the finished child's result back to the activity that started it. */
    static void back(Activity from, Activity child) {
        // This takes the intent that open() only peeked at, so each started child is handed back
        // once.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        shadowOf(from).receiveResult(started.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }
}
