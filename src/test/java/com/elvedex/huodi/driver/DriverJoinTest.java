/*
 * Drives the driver certification flow screen by screen under Robolectric, then checks the row the
 * server stored. The first test signs in an uncertified driver and fills the ID-card step and the
 * vehicle step. It chooses the car type on a separate screen whose result is handed back by hand,
 * and picks four pictures through the album provider. It then submits, reads the saved
 * cert_car_owner row, and reopens the join screen twice to see the pending and passed states. The
 * second test starts from a refused driver with a complete saved certificate and submits both
 * steps untouched.
 */
package com.elvedex.huodi.driver;

import static com.elvedex.huodi.TestSupport.confirm;
import static com.elvedex.huodi.TestSupport.next;
import static com.elvedex.huodi.TestSupport.start;
import static com.elvedex.huodi.driver.DriverSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.driver.DriverJoinActivity;
import com.elvedex.huodi.activity.driver.DriverJoinSelectCarTypeActivity;
import com.elvedex.huodi.activity.driver.DriverJoinStep2Activity;
import com.elvedex.huodi.activity.driver.DriverJoinStep3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Joining as a driver: ID card, car type, vehicle images and details; the review state shows, pending and then passed. */
@RunWith(RobolectricTestRunner.class)
public class DriverJoinTest {

    /**
     * Clicking the image layout opens the upload popup that pickPhoto needs. The wait ends when
     * the screen tags that layout with Integer 1, which the test takes as the picture being
     * uploaded, so the next upload does not start while this one is in flight.
     */
    private static void upload(DriverJoinStep3Activity step3, int layout) throws Exception {
        step3.findViewById(layout).performClick();
        pickPhoto(step3);
        TestSupport.waitFor(() -> Integer.valueOf(1).equals(step3.findViewById(layout).getTag()));
    }

    @Test
    public void driverJoinsWithIdCardCarTypeAndVehicleImages() throws Exception {
        // An uncertified driver has no cert_car_owner row, so the join screen offers the certify
        // button; the wait covers the screen loading that state.
        JSONObject driver = driver(false);
        DriverJoinActivity join = start(DriverJoinActivity.class, new Intent());
        View certify = join.findViewById(R.id.btn_to_cert_driver);
        TestSupport.waitFor(() -> certify.getVisibility() == View.VISIBLE);
        certify.performClick();

        DriverJoinStep2Activity step2 = next(join, DriverJoinStep2Activity.class);
        ((EditText) step2.findViewById(R.id.et_real_name)).setText("张师傅");
        ((EditText) step2.findViewById(R.id.et_carid_number)).setText("330102199001011234");
        // The ID-card picture is uploaded on step 2 the same way upload() does it on step 3.
        step2.findViewById(R.id.layout_btn_upload_img).performClick();
        pickPhoto(step2);
        TestSupport.waitFor(() -> Integer.valueOf(1).equals(step2.findViewById(R.id.layout_btn_upload_img).getTag()));
        step2.findViewById(R.id.btn_to_step_3).performClick();

        DriverJoinStep3Activity step3 = next(step2, DriverJoinStep3Activity.class);
        step3.findViewById(R.id.tv_btn_select_car_type).performClick();
        // Robolectric records an activity started for result without running it. So the test
        // starts the car-type screen itself with the recorded intent, and later hands its result
        // code and intent back with receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(step3).getNextStartedActivityForResult();
        DriverJoinSelectCarTypeActivity carType = start(DriverJoinSelectCarTypeActivity.class, request.intent);
        ListView carTypes = (ListView) carType.findViewById(R.id.list_view_car_type);
        TestSupport.waitFor(() -> carTypes.getAdapter() != null && carTypes.getAdapter().getCount() > 0);
        // populateItems makes the ListView build its item views; without it performItemClick has
        // no child to click.
        shadowOf(carTypes).populateItems();
        // The first catalogue entry is picked, and the vehicle_class_id "1" assertion below
        // depends on it.
        shadowOf(carTypes).performItemClick(0);
        carType.findViewById(R.id.btn_ok).performClick();
        shadowOf(step3).receiveResult(request.intent, shadowOf(carType).getResultCode(), shadowOf(carType).getResultIntent());
        upload(step3, R.id.layout_btn_upload_img1);
        upload(step3, R.id.layout_btn_upload_img2);
        upload(step3, R.id.layout_btn_upload_img3);
        upload(step3, R.id.layout_btn_upload_img4);
        ((EditText) step3.findViewById(R.id.et_license_plate)).setText("A12345");
        step3.findViewById(R.id.btn_ok).performClick();
        confirm(dialog("认证资料提交成功！"));
        // The success dialog's confirm button is expected to finish the step-3 screen.
        assertTrue(step3.isFinishing());

        JSONObject cert = store().find("cert_car_owner", "user_id", driver.getString("id"));
        assertEquals("张师傅", cert.getString("real_name"));
        assertEquals("330102199001011234", cert.getString("id_number"));
        // The typed "A12345" is stored as "京A12345": the province prefix is saved with the plate.
        assertEquals("京A12345", cert.getString("license_plate"));
        assertEquals("1", cert.getString("vehicle_class_id"));
        // The five image columns are the ID-card picture from step 2 plus the four vehicle
        // pictures from step 3.
        for (String image : new String[]{"front_id_card", "vehicle_head_picture", "vehicle_img", "vehicle_license", "driving_licence"}) {
            assertNotNull(image, cert.getString(image));
        }

        DriverJoinActivity again = start(DriverJoinActivity.class, new Intent());
        TextView state = (TextView) again.findViewById(R.id.tv_cert_state);
        TestSupport.waitFor(() -> state.getText().length() > 0);
        // After the submission the join screen shows the pending text "审核中".
        assertEquals("审核中", state.getText().toString());

        // Writing role_state "1" into the live user row is enough for the next join screen to show
        // the passed state: the view-certificate button and the audit-ok view.
        store().find("user", "id", driver.getString("id")).put("role_state", "1");
        DriverJoinActivity passed = start(DriverJoinActivity.class, new Intent());
        View certInfo = passed.findViewById(R.id.btn_view_cert_info);
        TestSupport.waitFor(() -> certInfo.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, passed.findViewById(R.id.tv_audit_ok).getVisibility());
    }

    @Test
    public void refusedDriverCertifiesAgainAndKeepsTheSavedPlateProvince() throws Exception {
        // A certified driver whose role_state is "-1" gets the re-certify button instead of the
        // certify button.
        JSONObject driver = driver(true);
        store().find("user", "id", driver.getString("id")).put("role_state", "-1");
        JSONObject cert = store().find("cert_car_owner", "user_id", driver.getString("id"));
        // The saved certificate is filled in completely, with picture URLs on the test server, so
        // both steps can be submitted without typing or picking anything.
        cert.put("license_plate", "浙A12345");
        cert.put("id_number", "330102199001011234");
        for (String image : new String[]{"front_id_card", "vehicle_head_picture", "vehicle_img", "vehicle_license", "driving_licence"}) {
            cert.put(image, TestSupport.server().url() + "/uploads/" + image + ".jpg");
        }

        DriverJoinActivity join = start(DriverJoinActivity.class, new Intent());
        View reCert = join.findViewById(R.id.btn_re_cert);
        TestSupport.waitFor(() -> reCert.getVisibility() == View.VISIBLE);
        reCert.performClick();
        DriverJoinStep2Activity step2 = next(join, DriverJoinStep2Activity.class);
        // Neither step is edited, so whatever the submission sends comes from what the screens
        // loaded from the saved row.
        step2.findViewById(R.id.btn_to_step_3).performClick();
        DriverJoinStep3Activity step3 = next(step2, DriverJoinStep3Activity.class);
        step3.findViewById(R.id.btn_ok).performClick();
        confirm(dialog("认证资料提交成功！"));
        // The saved province "浙" survives the resubmission, rather than the "京" that a new
        // certificate got in the first test.
        assertEquals("浙A12345", cert.getString("license_plate"));
    }
}
