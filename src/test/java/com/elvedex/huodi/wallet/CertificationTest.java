/*
 * Runs the two identity certification screens end to end against the test server's store. The
 * personal flow checks that an incomplete form is refused without writing a cert_shipper row. It
 * then picks an ID-card picture through the popup and the gallery, submits, and reads the result
 * back on MyCertActivity. After that it marks the user as refused and logs in again, expecting the
 * shipper screen to show the reason. The shipper flow uploads both sides of the card, then checks
 * the stored row and the move to MainActivity. Both tests read server changes straight from the
 * user object that signIn returned, and the first test also edits that object to change what the
 * server answers.
 */
package com.elvedex.huodi.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.elvedex.huodi.R;
import com.elvedex.huodi.TestSupport;
import com.elvedex.huodi.activity.CertPersonalActivity;
import com.elvedex.huodi.activity.CertShipperActivity;
import com.elvedex.huodi.activity.LoginActivity;
import com.elvedex.huodi.activity.MainActivity;
import com.elvedex.huodi.activity.MyCertActivity;
import com.elvedex.huodi.utils.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Test
    public void personalCertificationUploadsTheIdCardAndGoesToReview() throws Exception {
        JSONObject user = WalletFixture.signIn("0.00");
        String id = user.getString("id");
        CertPersonalActivity cert = Robolectric.buildActivity(CertPersonalActivity.class).setup().get();
        // The latest dialog at this point comes from setup. Waiting until it is hidden keeps it
        // from being mistaken for the validation alert that the next click should raise.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) cert.findViewById(R.id.et_real_name)).setText("李四");

        // The form has a name but no picture and no id number, so the submit must show the
        // incomplete-data alert and write nothing to cert_shipper.
        cert.findViewById(R.id.btn_to_step_3).performClick();
        assertEquals("请填写完整数据再提交！", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getTitleText());
        assertNull(WalletFixture.store().find("cert_shipper", "user_id", id));

        // The upload button opens a popup window whose album button starts a gallery intent. The
        // test answers that intent with a picture from galleryPicture(). The screen tags the
        // upload button with 1 once it holds the picture, and the wait uses that tag as its
        // signal.
        cert.findViewById(R.id.layout_btn_upload_img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_pop_album).performClick();
        Intent gallery = shadowOf(cert).getNextStartedActivity();
        shadowOf(cert).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(WalletFixture.galleryPicture()));
        TestSupport.waitFor(() -> Integer.valueOf(1).equals(cert.findViewById(R.id.layout_btn_upload_img).getTag()));

        ((EditText) cert.findViewById(R.id.et_carid_number)).setText("330102199001011234");
        cert.findViewById(R.id.btn_to_step_3).performClick();
        // The success alert is a SweetAlertDialog. When it appears, user_role "2" and role_state
        // "0" on the user show that the server has taken the certification for review.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof SweetAlertDialog);
        assertEquals("2", user.getString("user_role"));
        assertEquals("0", user.getString("role_state"));
        Dialog done = ShadowDialog.getLatestDialog();
        done.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirming the success alert finishes the screen with result code 10010.
        assertEquals(10010, shadowOf(cert).getResultCode());

        MyCertActivity mine = Robolectric.buildActivity(MyCertActivity.class).setup().get();
        // MyCertActivity fills its fields only after setup, so the test waits on the id number
        // before checking the name.
        TestSupport.waitFor(() -> "330102199001011234".equals(WalletFixture.text(mine, R.id.tv_id_number)));
        assertEquals("李四", WalletFixture.text(mine, R.id.tv_real_name));

        // refused in review: the next login opens the shipper certification with the reason
        user.put("role_state", "-1");
        user.put("audit_remark", "身份证照片不清晰");
        // Empties the stored user_id, so the login screen starts without the signed-in user's id.
        PreferencesUtil.setPrefString(RuntimeEnvironment.getApplication(), "user_id", "");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(user.getString("user_account"));
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        login.findViewById(R.id.btnPost).performClick();
        // Login may queue intents that have no component before it opens the next screen. The loop
        // drops those, and the wait ends once an intent naming an activity is at the head of the
        // queue.
        TestSupport.waitFor(() -> {
            while (shadowOf(login).peekNextStartedActivity() != null && shadowOf(login).peekNextStartedActivity().getComponent() == null) {
                shadowOf(login).getNextStartedActivity();
            }
            return shadowOf(login).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(CertShipperActivity.class.getName(), next.getComponent().getClassName());
        CertShipperActivity shipper = Robolectric.buildActivity(CertShipperActivity.class, next).setup().get();
        // For a refused user the heading and the audit_remark set above are joined by one space.
        assertEquals("认证未通过 身份证照片不清晰", WalletFixture.text(shipper, R.id.TextView1));
    }

    @Test
    public void shipperCertificationSendsBothSidesOfTheIdCard() throws Exception {
        JSONObject user = WalletFixture.signIn("0.00");
        CertShipperActivity cert = Robolectric.buildActivity(CertShipperActivity.class).setup().get();
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) cert.findViewById(R.id.real_name)).setText("王五");
        ((EditText) cert.findViewById(R.id.id_number)).setText("330102199202021234");
        // Each side of the card goes through its own popup and gallery round trip. Here the
        // popup's button is btn_pick_photo, not the btn_pop_album used on the personal screen.
        for (int side : new int[]{R.id.btnUploadCardIDFront, R.id.btnUploadCardIDback}) {
            cert.findViewById(side).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.btn_pick_photo).performClick();
            Intent gallery = shadowOf(cert).getNextStartedActivity();
            shadowOf(cert).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(WalletFixture.galleryPicture()));
        }
        cert.findViewById(R.id.btn_save).performClick();
        // Saving opens MainActivity once the server has answered. The stored row then holds the
        // typed id number, and a back-side picture URL on the test server, which shows the upload
        // went through it.
        TestSupport.waitFor(() -> shadowOf(cert).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(cert).getNextStartedActivity().getComponent().getClassName());
        JSONObject row = WalletFixture.store().find("cert_shipper", "user_id", user.getString("id"));
        assertEquals("330102199202021234", row.getString("id_number"));
        assertEquals("2", user.getString("user_role"));
        assertTrue(row.getString("reverse_id_card").startsWith(TestSupport.server().url()));
    }
}
