/*
 * One Robolectric test of DemandWaitActivity. It seeds a demand whose waiting time is almost over,
 * opens the screen for it, and watches the countdown reach its end. It then checks that the
 * demand's status in the store changes only at the end and which buttons are shown afterwards.
 */
package com.elvedex.huodi.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** The waiting screen's countdown: at its end the demand is cancelled and re-posting is offered. */
@RunWith(RobolectricTestRunner.class)
public class DemandWaitTest {

    @Test
    public void countdownEndCancelsTheDemand() throws Exception {
        StubServer server = TestSupport.server();
        JSONObject demand = new JSONObject();
        // Every field the screen reads is set to an empty string.
        for (String key : new String[]{"deliver_time", "start_map_address", "consignor", "consignor_phone", "pass_count",
                "end_map_address", "consignee", "consignee_phone", "total_amount", "tip"}) {
            demand.put(key, "");
        }
        // user_id and the preference below match, so the demand belongs to the user the screen
        // runs for.
        demand.put("user_id", "waiter");
        demand.put("status", "0");
        // posted so long ago that 10 seconds of its waiting time are left: the countdown runs from them
        demand.put("add_time", String.valueOf(Long.parseLong(StubServer.now()) - server.catalogue.getLongValue("demandWaitSeconds") + 10));
        server.store.insert("demand", demand);
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "user_id", "waiter");
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "isToDemandWait", "1");

        // The demand id comes from the row that the store returned on insert.
        DemandWaitActivity activity = Robolectric.buildActivity(DemandWaitActivity.class,
                new Intent().putExtra("demand_id", demand.getString("id"))).setup().get();
        // "00:0" shows once fewer than ten seconds are left.
        TestSupport.waitFor(() -> activity.countdownText.getText().toString().startsWith("00:0"));
        // The demand is still open while the countdown runs, so the cancel must happen only at its
        // end.
        assertEquals("0", demand.getString("status"));
        // Status "-2" is the value that the countdown's end writes to the row.
        TestSupport.waitFor(() -> "-2".equals(demand.getString("status")));
        assertEquals(View.VISIBLE, activity.postNewDemandButton.getVisibility());
        assertEquals(View.VISIBLE, activity.editDemandButton.getVisibility());
        // After the cancel only re-posting and editing are offered, and adding a tip is hidden.
        assertEquals(View.GONE, activity.addTipButton.getVisibility());
    }
}
