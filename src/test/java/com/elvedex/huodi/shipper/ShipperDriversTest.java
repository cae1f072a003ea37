/*
 * Tests the shipper's favourite-driver list and the driver search, with drivers and labels seeded
 * in the stub store. Robolectric does not run a started activity, so each popup is started by hand
 * from the intent its parent recorded. The test operates it and feeds its result back to the
 * parent with receiveResult. The first test adds a driver by phone number, after an unknown number
 * is rejected, then removes it by long press. The second searches by name, filters by car type and
 * label, opens the truck driver's detail and follows them, checking the stored focus record.
 */
package com.elvedex.huodi.shipper;

import static com.elvedex.huodi.TestSupport.confirm;
import static com.elvedex.huodi.TestSupport.next;
import static com.elvedex.huodi.TestSupport.start;
import static com.elvedex.huodi.shipper.ShipperSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.DriverDetailActivity;
import com.elvedex.huodi.activity.FindDriverActivity;
import com.elvedex.huodi.activity.MyDriverActivity;
import com.elvedex.huodi.activity.popup.PopupFavDriverActivity;
import com.elvedex.huodi.activity.popup.PopupFilterCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShipperDriversTest {

    @Test
    public void myDriversAddAndRemove() throws Exception {
        JSONObject shipper = shipper("0");
        JSONObject driver = driver("周师傅", "1");
        MyDriverActivity activity = start(MyDriverActivity.class, new Intent());
        ListView list = (ListView) activity.findViewById(R.id.list_view_my_driver);
        // The list starts empty, so the no-data view shows before anything is added.
        TestSupport.waitFor(() -> activity.findViewById(R.id.tv_null_data).isShown());

        activity.findViewById(R.id.btn_add_driver).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        PopupFavDriverActivity popup = start(PopupFavDriverActivity.class, request.intent);
        ((EditText) popup.findViewById(R.id.et_driver_mobile)).setText("13700000000");
        popup.findViewById(R.id.btn_fav_driver).performClick();
        // An unknown number brings up an error dialog while the popup stays open, which allows a
        // second try with the driver's own account.
        assertEquals("该手机号不是平台司机", dialog("该手机号不是平台司机").getTitleText());
        ((EditText) popup.findViewById(R.id.et_driver_mobile)).setText(driver.getString("user_account"));
        popup.findViewById(R.id.btn_fav_driver).performClick();
        TestSupport.waitFor(popup::isFinishing);
        // Only the popup's result code is passed back, with no data; the parent's list then shows
        // the new driver.
        shadowOf(activity).receiveResult(request.intent, shadowOf(popup).getResultCode(), null);
        // getChildCount counts laid-out rows, so one child means the added driver is on screen.
        TestSupport.waitFor(() -> list.getChildCount() == 1);
        android.view.View row = list.getChildAt(0);
        assertEquals("周师傅", ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString());

        // A long press on the row box asks for deletion; after confirming, the focus_driver
        // records for this shipper are checked directly in the store.
        row.findViewById(R.id.layout_row_box).performLongClick();
        confirm(dialog("确定要删除？"));
        TestSupport.waitFor(() -> "成功删除我的司机！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(store().findAll("focus_driver", "user_id", shipper.getString("id")).isEmpty());
    }

    @Test
    public void findDriverSearchFilterAndDetail() throws Exception {
        JSONObject shipper = shipper("0");
        JSONObject van = driver("吴师傅", "1");
        JSONObject truck = driver("郑师傅", "2");
        // Gives the truck driver the labels s1 and s3 in intro_label, so the label filter below
        // has a driver to match.
        JSONObject label = new JSONObject().fluentPut("user_id", truck.getString("id")).fluentPut("label_ids", "s1,s3");
        store().insert("intro_label", label);
        FindDriverActivity activity = start(FindDriverActivity.class, new Intent());
        ListView list = list(activity, R.id.list_view_find_driver);
        // Waits for at least four positions, meaning both seeded drivers are listed; an exact
        // count is not required here.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 4);

        ((EditText) activity.findViewById(R.id.et_search)).setText("吴师傅");
        activity.findViewById(R.id.btn_search).performClick();
        // The name search narrows the list to one driver, found at position 1.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && name(list).equals("吴师傅"));

        // the filter popup offers the car types and the labels that drivers choose: 中面包车 and 长途专线 find the truck
        ((EditText) activity.findViewById(R.id.et_search)).setText("");
        activity.findViewById(R.id.btn_search).performClick();
        activity.findViewById(R.id.btn_filter).performClick();
        Intent filter = shadowOf(activity).getNextStartedActivityForResult().intent;
        PopupFilterCarActivity popup = start(PopupFilterCarActivity.class, filter);
        ViewGroup carTypes = (ViewGroup) popup.findViewById(R.id.car_type_list_box);
        ViewGroup labels = (ViewGroup) popup.findViewById(R.id.label_list_box);
        // The popup fills its car-type and label boxes after loading; the second car type and the
        // third label are the ones named in the comment above.
        TestSupport.waitFor(() -> carTypes.getChildCount() == 4 && labels.getChildCount() >= 4);
        ((CheckBox) carTypes.getChildAt(1)).setChecked(true);
        ((CheckBox) labels.getChildAt(2)).setChecked(true);
        popup.findViewById(R.id.btnQueryCar).performClick();
        // Hands the popup's result intent, which carries the chosen filters, back to the search
        // screen with result code 10011.
        shadowOf(activity).receiveResult(filter, 10011, shadowOf(popup).getResultIntent());
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 3 && name(list).equals("郑师傅"));

        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        DriverDetailActivity detail = next(activity, DriverDetailActivity.class);
        assertEquals(truck.getString("id"), detail.getIntent().getStringExtra("driver_id"));
        Button focus = (Button) detail.findViewById(R.id.btnFocusDriver);
        TestSupport.waitFor(() -> "郑师傅".equals(((TextView) detail.findViewById(R.id.tv_real_name)).getText().toString()));
        focus.performClick();
        TestSupport.waitFor(() -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After following, the button switches to its unfollow label, and the store holds a
        // focus_driver record from this shipper to the truck driver.
        assertEquals("-取关", focus.getText().toString());
        assertEquals(truck.getString("id"), store().find("focus_driver", "user_id", shipper.getString("id")).getString("focus_user_id"));
    }

    /**
     * Returns the real name shown in the row at adapter position 1, the first driver row.
     */
    private static String name(ListView list) {
        return ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.item_tv_real_name)).getText().toString();
    }
}
