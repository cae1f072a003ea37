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
        demand.put("user_id", "waiter");
        demand.put("status", "0");
        server.store.insert("demand", demand);
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "user_id", "waiter");
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "isToDemandWait", "1");

        DemandWaitActivity activity = Robolectric.buildActivity(DemandWaitActivity.class,
                new Intent().putExtra("demand_id", demand.getString("id"))).setup().get();
        activity.countdownSeconds = 1;
        activity.timeoutHandler.sendEmptyMessage(1);
        TestSupport.waitFor(() -> "-2".equals(demand.getString("status")));
        assertEquals(View.VISIBLE, activity.postNewDemandButton.getVisibility());
        assertEquals(View.VISIBLE, activity.editDemandButton.getVisibility());
        assertEquals(View.GONE, activity.addTipButton.getVisibility());
    }
}
